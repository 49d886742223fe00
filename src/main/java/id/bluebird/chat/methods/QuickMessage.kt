/*
 * Supplies quick-message labels from a JSON list that Gson stores in shared preferences. The list
 * is refreshed through ChatRepository when the saved copy is at least five minutes old.
 * getQuickMessageData reports the cached labels at once, so onSuccess can run twice: first with
 * cached data, then after a successful fetch. Only entries with status "1" are saved, together
 * with the save time.
 */
package id.bluebird.chat.methods

import id.bluebird.chat.sdk.app.BirdtalkApp

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.bluebird.chat.model.responses.QuickMessageResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.repository.ChatRepository
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

private const val FAILED_GET_QUICK_MESSAGE = "Failed to Get Quick Message"
/**
 * The var is declared internal so other code in the module can swap in another repository.
 */
internal var chatRepository: ChatRepository = ChatRepository()
/**
 * Preferences are resolved when this file's top-level values initialise, so BirdtalkApp.appContext
 * must already be set by then.
 */
private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BirdtalkApp.appContext)

fun getQuickMessageData(
    onSuccess: (List<String>) -> Unit,
    onError: ((ErrorBirdtalkData) -> Unit)? = null
) {
    val myQuickMessages = getQuickMessage()
    val quickMessageNameId = myQuickMessages.map { it.nameId.orEmpty() }
    onSuccess(quickMessageNameId)

    // Example: with no saved time the stored value is 0, so the elapsed time is huge and a fetch
    // runs. If the list was saved 3 minutes ago, 180000 < 300000 and no fetch runs. A failed fetch
    // does not update the time, so the next call tries again.
    val isQuickMessageObsolete = (System.currentTimeMillis() - getLastQuickMessageTime()) >= TimeUnit.MINUTES.toMillis(5)
    if (isQuickMessageObsolete) {
        fetchFromService(onSuccess, onError)
    }
}

private fun fetchFromService(onSuccess: (List<String>) -> Unit, onError: ((ErrorBirdtalkData) -> Unit)? = null) {
    coroutineScope.launch {
        // An exception thrown by the repository is reported with the generic message, and
        // onSuccess is then skipped.
        val resultRepository = runCatching { chatRepository.getQuickMessages() }
        resultRepository.exceptionOrNull()?.let { throwable ->
            onError?.invoke(ErrorBirdtalkData(FAILED_GET_QUICK_MESSAGE, throwable))
        }
        resultRepository.onSuccess { dataNetwork ->
            when (dataNetwork) {
                is NetworkResponse.Success -> {
                    // When the body has no data, nothing is saved and the timestamp is left
                    // unchanged, yet onSuccess still runs with the previously cached labels.
                    val quickMessages = dataNetwork.body.data?.filter { it.status == "1" }
                    // Save quick message to cache
                    quickMessages?.let { saveQuickMessage(it) }
                    // The list is re-read from preferences rather than mapped from quickMessages;
                    // apply updates the in-memory preferences at once, so the new list is seen
                    // here.
                    val quickMessageNameId = getQuickMessage().map { it.nameId.orEmpty() }
                    onSuccess(quickMessageNameId)
                }

                is NetworkResponse.ApiError -> {
                    onError?.invoke(ErrorBirdtalkData(dataNetwork.body.message ?: FAILED_GET_QUICK_MESSAGE, Throwable("$FAILED_GET_QUICK_MESSAGE: ${dataNetwork.body.message}")))
                }

                is NetworkResponse.NetworkError -> {
                    onError?.invoke(ErrorBirdtalkData(dataNetwork.error.message ?: "$FAILED_GET_QUICK_MESSAGE: Network Error", Throwable("$FAILED_GET_QUICK_MESSAGE: ${dataNetwork.error.message}")))
                }

                is NetworkResponse.UnknownError -> {
                    // A null error falls through both lookups to the generic text.
                    val errorMessage = dataNetwork.error?.message ?: dataNetwork.error?.localizedMessage ?: "$FAILED_GET_QUICK_MESSAGE: Unknown Error"
                    onError?.invoke(ErrorBirdtalkData(errorMessage, Throwable("$FAILED_GET_QUICK_MESSAGE: ${dataNetwork.error?.message ?: dataNetwork.error?.localizedMessage}")))
                }
            }
        }
    }
}

private fun saveQuickMessage(quickMessages: List<QuickMessageResponse>) {
    val data = Gson().toJson(quickMessages)
    // The list and its save time are written in one edit, so the age check always matches the
    // stored list.
    pref.edit().putString("pref_quick_message", data).putLong("pref_quick_message_millis", System.currentTimeMillis()).apply()
}

private fun getQuickMessage(): List<QuickMessageResponse> {
    // A missing or unparsable-to-null entry falls back to an empty list.
    return Gson().fromJson(pref.getString("pref_quick_message", ""), object : TypeToken<List<QuickMessageResponse>>() {}.type) ?: listOf()
}

private fun getLastQuickMessageTime(): Long {
    return pref.getLong("pref_quick_message_millis", 0L)
}
