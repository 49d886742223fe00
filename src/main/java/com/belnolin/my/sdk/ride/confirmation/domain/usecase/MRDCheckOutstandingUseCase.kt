package com.belnolin.my.sdk.ride.confirmation.domain.usecase

import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationRequest
import com.belnolin.my.sdk.ride.confirmation.domain.repository.MRDConfirmationRepository
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use case that fetches the confirmation, turning a thrown exception into a failed [Result].
 */
class MRDCheckOutstandingUseCase(
    private val repository: MRDConfirmationRepository
) {
    /**
     * Any exception from the repository other than cancellation comes back as a failed Result, so callers only have to
     * inspect the Result.
     */
    suspend operator fun invoke(request: MRDConfirmationRequest): Result<Any?> {
        return try {
            repository.getConfirmation(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
