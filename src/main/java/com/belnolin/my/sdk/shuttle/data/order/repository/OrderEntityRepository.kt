/*
 * Provides the shuttle order repository: it forwards order, session and payment calls to the
 * remote data source and turns each response into an MFDFlow success or error. Each remote call
 * sends the current auth token as clientName. The session and pre-payment are held in shared
 * in-memory holders, while order details are cached in the injected memory data source. Detail
 * reads and writes go through that cache, so a detail loaded once can be served again before the
 * next remote call. upsertSession sends whatever session was stored in memory, so
 * setSessionToMemory has to run first for real data to be sent.
 */
package com.belnolin.my.sdk.shuttle.data.order.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.CancelRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.CreateRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.DeleteRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.PayRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.OrderDetailMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.PrePaymentMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.SessionMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper.asMSTGroupOrder
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper.asMSTLastTripPurpose
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper.asMSTOrderDetail
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper.asSessionEntity
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper.toMSTPendingOrder
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTGroupOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTLastTripPurpose
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTPendingOrder
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

/**
 * Success responses whose data is null become errors. Some methods wrap errors in MFDServerError
 * with empty first two fields; the others pass a plain message string to MFDFlow.error.
 */
class OrderEntityRepository(
  private val authRepository: AuthRepository,
  private val orderRemoteDataSource: OrderRemoteDataSource,
  private val orderDetailMemoryDataSource: OrderDetailMemoryDataSource,
) : OrderRepository {

  /**
   * Read again from authRepository on every access, so each call uses the token current at that
   * moment.
   */
  val authToken: String
    get() = authRepository.getToken()

  /**
   * When nothing is stored, a fresh initial session is returned but not saved, so later reads also
   * get a new initial value.
   */
  override suspend fun getSessionFromMemory(): MSTSession {
    return SessionMemoryDataSource.memory ?: MSTSession.getInitialValue()
  }

  override suspend fun setSessionToMemory(session: MSTSession) {
    SessionMemoryDataSource.memory = session
  }

  override suspend fun clearSession() {
    SessionMemoryDataSource.clearMemory()
  }

  /**
   * Sends the in-memory session, converted to its entity form, to the server. Success needs a
   * sessionId that is neither null nor blank; an empty or whitespace id is reported as an error
   * carrying the default network error message.
   */
  override suspend fun upsertSession(): MFDFlow<String> {
    val response = orderRemoteDataSource
      .upsertSession(
        clientName = authToken,
        data = getSessionFromMemory().asSessionEntity(),
      )
    return when {
      response.isSuccess() -> {
        val sessionId = response.takeData().data?.sessionId
        if (!sessionId.isNullOrBlank()) {
          MFDFlow.success(sessionId)
        } else {
          MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
      response.isNetworkError() ->
        MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
      else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
    }
  }

  /**
   * The request id is wrapped in CreateRequestEntity. The returned group order is mapped with no
   * selected trip, because null is passed to asMSTGroupOrder.
   */
  override suspend fun createOrder(requestId: String): MFDFlow<MSTGroupOrder> {
    val response = orderRemoteDataSource
      .createOrder(
        clientName = authToken,
        data = CreateRequestEntity(requestId),
      )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data != null) {
          MFDFlow.success(data.asMSTGroupOrder(null))
        } else {
          MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
      response.isNetworkError() ->
        MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
      else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
    }
  }

  /**
   * Reuses CreateRequestEntity for the request body, and maps the returned data to a single order
   * detail rather than a group order.
   */
  override suspend fun rescheduleOrder(id: String): MFDFlow<MSTOrderDetail> {
    val response = orderRemoteDataSource
      .rescheduleOrder(
        clientName = authToken,
        data = CreateRequestEntity(id)
      )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data != null) {
          MFDFlow.success(data.asMSTOrderDetail())
        } else {
          MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
      response.isNetworkError() ->
        MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
      else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
    }
  }

  /**
   * Server errors here are reduced to their message string instead of being converted with
   * asMFDServerError.
   */
  override suspend fun getPendingOrder(): MFDFlow<MSTPendingOrder> {
    val response = orderRemoteDataSource.getActiveOrder(
      clientName = authRepository.getToken()
    )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data == null) {
          MFDFlow.error(response.defaultNetworkError().takeMessage())
        } else {
          MFDFlow.success(data.toMSTPendingOrder())
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * Returns an error flow with a fixed message when no pre-payment has been stored or after
   * clearPrePaymentData has run.
   */
  override suspend fun getPrePaymentFromMemory(): MFDFlow<MSTPrePayment> {
    return PrePaymentMemoryDataSource.memory?.let { MFDFlow.success(it) }
      ?: MFDFlow.error("No Payment Id Available")
  }

  /**
   * Overwrites any pre-payment already held; getUnpaidGroupOrderDetail and getPrePaymentFromMemory
   * read this value back.
   */
  override suspend fun setPrePaymentFromMemory(prePayment: MSTPrePayment) {
    PrePaymentMemoryDataSource.memory = prePayment
  }

  override suspend fun clearPrePaymentData() {
    PrePaymentMemoryDataSource.clearMemory()
  }

  /**
   * selectedTripId is not sent to the server; it is only passed to the mapper that builds the
   * group order.
   */
  override suspend fun getGroupOrderById(
    id: Long,
    selectedTripId: Long?
  ): MFDFlow<MSTGroupOrder> {
    val response = orderRemoteDataSource.getGroupOrderById(
      clientName = authRepository.getToken(),
      id = id
    )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data == null) {
          MFDFlow.error(response.defaultNetworkError().takeMessage())
        } else {
          MFDFlow.success(data.asMSTGroupOrder(selectedTripId))
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  override suspend fun getOrderDetail(
    tripId: Long,
    onMemoryHit: (MSTOrderDetail) -> Unit
  ): MFDFlow<MSTOrderDetail> {
    // Hand out the cached detail first, then refresh it from remote.
    getOrderDetailFromMemory(tripId)?.let { onMemoryHit(it) }

    // The remote call runs whether or not the cache had an entry. A cache hit and a remote success
    // can therefore both deliver a detail for the same trip.
    val response = orderRemoteDataSource.getOrderDetail(
      id = tripId,
      clientName = authToken
    )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data != null) {
          val orderDetail = data.asMSTOrderDetail()
          // Only a successful, non-null response updates the cache; errors leave the earlier
          // cached detail in place.
          upsertOrderDetailToMemory(orderDetail)
          MFDFlow.success(orderDetail)
        } else {
          MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * Reads only the cache and makes no remote call; returns null when the trip has not been cached.
   */
  override suspend fun getOrderDetailFromMemoryById(tripId: Long): MSTOrderDetail? {
    return getOrderDetailFromMemory(tripId)
  }

  /**
   * Builds the unpaid view of a group order and caches its departure detail and any return detail
   * for later getOrderDetail calls.
   */
  override suspend fun getUnpaidGroupOrderDetail(
    tripId: Long,
    selectedTripId: Long?
  ): MFDFlow<MSTUnpaidGroupOrderDetail> {
    // A missing pre-payment is not an error here; it becomes null, and the departure trip's
    // payment is used further down.
    val prePaymentFlow = getPrePaymentFromMemory()
    val prePayment = if (prePaymentFlow.isSuccess) prePaymentFlow.data else null

    val response = orderRemoteDataSource.getGroupOrderById(
      clientName = authToken,
      id = tripId
    )
    return when {
      response.isSuccess() -> {
        // The tripId argument is sent as the group order id.
        val groupOrder = response.takeData().data?.asMSTGroupOrder(selectedTripId)
        // The departure leg is the primary unpaid trip for selectedTripId, or else the first trip.
        // A null group order leaves this null, which leads to the error branch below.
        val departureTrip = groupOrder?.getPrimaryUnpaidTrip(selectedTripId)
          ?: groupOrder?.getFirstTrip()
        // A return leg is only looked up when the chosen trip's travel type is DEPARTURE; for any
        // other type returnTrip stays null.
        val returnTrip = departureTrip?.travelType
          .takeIf { travelType -> travelType == MSTTravelType.DEPARTURE }
          ?.let { groupOrder?.getUnpaidReturnTrip(selectedTripId) }

        if (departureTrip == null) {
          MFDFlow.error(response.defaultNetworkError().takeMessage())
        } else {
          // The departure copy points at its return leg through relatedId and
          // relatedOrder. relatedId is 0 when there is no return trip.
          val unpaidOrder = MSTUnpaidGroupOrderDetail(
            departureTrip.copy(
              relatedId = returnTrip?.id ?: 0L,
              relatedOrder = returnTrip,
            ),
            returnTrip,
            groupOrder?.priceChanges,
            prePayment ?: departureTrip.payment.run {
              // Built from the departure trip's payment fields plus its trip purpose, and used
              // only when memory holds no pre-payment.
              MSTPrePayment(
                id,
                paymentMethod,
                identifier,
                displayName,
                icon,
                departureTrip.tripPurpose
              )
            }
          )
          // The cached departure copy carries the relatedId and relatedOrder that were set on it
          // above.
          upsertOrderDetailToMemory(unpaidOrder.orderDetail)
          unpaidOrder.relatedOrderDetail?.let {
            upsertOrderDetailToMemory(it)
          }
          MFDFlow.success(unpaidOrder)
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * Copies every field of the pre-payment into the pay request. A null or empty orderItem list in
   * the response is reported as an error.
   */
  override suspend fun payOrder(prePayment: MSTPrePayment): MFDFlow<Long> {
    val response = orderRemoteDataSource.payOrder(
      clientName = authToken,
      data = PayRequestEntity(
        id = prePayment.paymentId,
        identifier = prePayment.paymentIdentifier,
        paymentMethod = prePayment.paymentMethod,
        paymentDisplayName = prePayment.paymentDisplayName,
        paymentMethodIcon = prePayment.paymentMethodIcon,
        tripPurpose = prePayment.tripPurpose
      )
    )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data?.orderItem.isNullOrEmpty()) {
          MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        } else {
          // Takes the first item whose travel type id maps to DEPARTURE; the next statement does
          // the same for RETURN.
          val outboundId = data?.orderItem.orEmpty().firstOrNull { orderItem ->
            MSTTravelType.findById(orderItem.travelType) == MSTTravelType.DEPARTURE
          }?.id
          val returnId = data?.orderItem.orEmpty().firstOrNull { orderItem ->
            MSTTravelType.findById(orderItem.travelType) == MSTTravelType.RETURN
          }?.id

          // The departure id wins over the return id. For example, items RETURN id 9 and DEPARTURE
          // id 5 give 5, and a RETURN item id 9 alone gives 9. If neither type is found, the null
          // is passed through orZero.
          MFDFlow.success((outboundId ?: returnId).orZero())
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
      response.isNetworkError() ->
        MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
      else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
    }
  }

  /**
   * id is sent as orderTransactionId and reasonId as orderItemId.
   */
  override suspend fun cancelOrder(id: Long, reasonId: Long): MFDFlow<String> {
    val response = orderRemoteDataSource.cancelOrder(
      clientName = authToken,
      data = CancelRequestEntity(
        orderTransactionId = id,
        orderItemId = reasonId
      )
    )
    return when {
      // A success with no data or no message still counts as success and yields an empty string.
      response.isSuccess() -> MFDFlow.success(response.takeData().data?.message.orEmpty())
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * The cached detail is removed only after the server confirms; on any error it stays cached.
   */
  override suspend fun deleteOrder(id: Long): MFDFlow<String> {
    val response = orderRemoteDataSource.deleteOrder(
      clientName = authToken,
      data = DeleteRequestEntity(orderId = id)
    )
    return when {
      response.isSuccess() -> {
        // Removes the cached detail whose id equals the order id passed in.
        deleteOrderDetailFromMemory(id)

        MFDFlow.success(response.takeData().data?.message.orEmpty())
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * The area string is sent as the id parameter. A non-null payload is mapped to a list of last
   * trip purposes.
   */
  override suspend fun getLastTripPurpose(area: String): MFDFlow<List<MSTLastTripPurpose>> {
    val response = orderRemoteDataSource.getLastTripPurpose(
      clientName = authToken,
      id = area
    )
    return when {
      response.isSuccess() -> {
        val data = response.takeData().data
        if (data != null) {
          MFDFlow.success(data.asMSTLastTripPurpose())
        } else {
          MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
      }
      response.isServerError() -> MFDFlow.error(response.takeServerError().message)
      response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
      else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
    }
  }

  /**
   * Returns the first cached detail with a matching id, or null when the cache is empty, unset or
   * has no match.
   */
  fun getOrderDetailFromMemory(id: Long): MSTOrderDetail? {
    return orderDetailMemoryDataSource.memory.orEmpty().find { it.id == id }
  }

  /**
   * Builds a new list without any entry that has the same id, appends the new detail and assigns
   * the list back. This keeps one entry per id and moves an updated detail to the end.
   */
  fun upsertOrderDetailToMemory(orderDetail: MSTOrderDetail) {
    orderDetailMemoryDataSource.memory = orderDetailMemoryDataSource.memory.orEmpty()
        .filter { it.id != orderDetail.id }
        .toMutableList()
        .also { orderDetails -> orderDetails.add(orderDetail) }
  }

  /**
   * Reassigns the cache to a filtered copy. An id that is not cached leaves the contents
   * unchanged, and an unset cache becomes an empty list.
   */
  fun deleteOrderDetailFromMemory(id: Long) {
    orderDetailMemoryDataSource.memory = orderDetailMemoryDataSource.memory.orEmpty()
        .filter { it.id != id }
        .toMutableList()
  }
}
