/*
 * Presents one chat room to a view. It sends text and file messages through the SDK API, keeps
 * each message's status in the SDK data store, and forwards room events to the view. A file send
 * uploads the file, writes the returned URI into the message, then hands the same message to
 * sendComment. sendComment stores it as pending on subscribe and as sent on success, or records a
 * failure status through handleSendError. Incoming messages and read events arrive as EventBus
 * subscriptions, and messages from others go to the event handler built with this presenter as its
 * StateListener. Status values follow the inline comments: -1 failed, 0 pending, 1 sending, 2
 * sent, 4 read.
 */
package com.peldavik.qiscuschat.ui.chat

import android.net.Uri
import android.util.Log

import com.peldavik.qiscuschat.R
import com.peldavik.qiscuschat.util.PeldavikSdkHolder
import com.peldavik.sdk.chat.core.data.model.QAccount
import com.peldavik.sdk.chat.core.data.model.QChatRoom
import com.peldavik.sdk.chat.core.data.model.QMessage
import com.peldavik.sdk.chat.core.data.model.QParticipant
import com.peldavik.sdk.chat.core.data.model.QUser
import com.peldavik.sdk.chat.core.event.QMessageReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ChatRoomPresenter(val room : QChatRoom) : PeldavikChatRoomEventHandler.StateListener {
    var view: ChatRoomView? = null
    /**
     * Resolved once at construction; the !! throws if the SDK core or its account is null at that
     * moment.
     */
    val account: QAccount = PeldavikSdkHolder.getPeldavikCore()?.getPeldavikAccount()!!
    /**
     * Receives this presenter as its StateListener, so its read, delivered and typing callbacks
     * arrive in the overrides below.
     */
    val eventHandler = PeldavikChatRoomEventHandler(PeldavikSdkHolder.getPeldavikCore(), room, this)

    interface ChatRoomView{
        open fun initRoomData(comments : List<QMessage>, room: QChatRoom)
        open fun onLoadMoreComments(comments: List<QMessage>)
        open fun updateLastDeliveredComment(lastCommentIdDelivered: Long)
        open fun updateLastReadComment(lastCommentIdRead: Long)
        open fun updateComment(message: QMessage)
        open fun onNewComment(message: QMessage)
        open fun onSendingComment(message: QMessage)
        open fun onSuccessSendComment(message: QMessage)
        open fun onFailedSendComment(message: QMessage)
        open fun onUserTyping(userName: String?, typing: Boolean)
        open fun onCommentDeleted(message: QMessage)
        open fun showLoading()
        open fun dismissLoading()
        open fun showError(message: String)
        open fun onSendFile(file: File, text: String?, message: QMessage)
    }

    // newest messages first
    val commentComparator = { lhs: QMessage, rhs: QMessage ->
        rhs.timestamp.compareTo(lhs.timestamp)
    }

    /**
     * Reads the account again and copies its avatar, id, extras and name into a new QUser as
     * sender. The send then runs on the IO scheduler and results arrive on the main thread.
     */
    fun sendComment(comment: QMessage) {
        val account = PeldavikSdkHolder.getPeldavikCore()?.peldavikAccount!!
        val sender = QUser()
        sender.setAvatarUrl(account.avatarUrl)
        sender.id = account.id
        sender.setExtras(account.extras)
        sender.name = account.name

        comment.setSender(sender)
        // If the core or its API is null, the safe calls skip the whole chain, so nothing is
        // stored, sent or shown.
        PeldavikSdkHolder.getPeldavikCore()?.getApi()?.sendMessage(comment)
                ?.doOnSubscribe {
                    markCommentPending(comment)
                }
                ?.doOnNext{
                    markCommentSent(comment)
                }
                ?.onErrorReturn{  throwable ->
                    handleSendError(throwable, comment)
                    // After the error is recorded, the original message is emitted, so
                    // onSendingComment receives it with its recorded status on this path.
                    comment
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(this::onSendingComment, this::logTemplateError)
    }

    /**
     * Sets status 2 but never lowers a stored higher status. For example, a stored 4 keeps the
     * message at 4, while a stored 0 gives 2. The result is written back to the store.
     */
    fun markCommentSent(message: QMessage) {
        // 2: sent
        message.status = 2
        val savedComment: QMessage? = PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.getComment(message.uniqueId)
        if (savedComment != null) {
            if (savedComment.status > message.status) {
                message.status = savedComment.status
            }
        }
        PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.addOrUpdate(message)
    }

    /**
     * Uses the same rule as markCommentSent, with status 0.
     */
    private fun markCommentPending(message: QMessage) {
        // 0: pending
        message.status = 0
        val savedComment: QMessage? = PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.getComment(message.uniqueId)
        if (savedComment != null) {
            if (savedComment.status > message.status) {
                message.status = savedComment.status
            }
            // For attachments, the stored downloading flag is copied when the message is not
            // already downloading. The stored URI is copied only when the message has none and a
            // downloading listener is set.
            if (message.isAttachment) {
                if (!message.isDownloading()) {
                    message.setDownloading(savedComment.isDownloading())
                }
                if (message.attachmentUri == null && message.downloadingListener != null) {
                    message.attachmentUri = savedComment.attachmentUri
                }
            }
        }
        PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.addOrUpdate(message)
    }

    private fun logTemplateError(throwable: Throwable?){
        throwable?.printStackTrace()
        Log.e("error", throwable.toString())
    }

    /**
     * Skipped when no view is attached.
     */
    private fun onSendingComment(comment: QMessage) {
        PeldavikAndroidUtil.runOnUIThread { view?.onSendingComment(comment) }
    }

    fun handleSendError(throwable: Throwable, message: QMessage) {
        // The !! throws if the core or its data store is null.
        val comment: Boolean? = PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.isContains(message)
        if (comment!!) { // only messages kept in the data store get their status updated
            // 0: pending, -1: failed
            var status = 0
            // && binds tighter than ||, so this means an HTTP error with code 400 or above, or any
            // JSONException. Other errors on a text message, such as a network failure, leave the
            // status at 0.
            if (throwable is HttpException && throwable.code() >= 400 || throwable is JSONException) {
                status = -1
                message.setDownloading(false)
            } else if (message.isAttachment) {
                status = -1
                message.setDownloading(false)
            }
            val savedComment: QMessage? = PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.getComment(message.uniqueId)
            // a stored status above 1 (sending) is never downgraded
            if (savedComment == null || savedComment.status <= 1) {
                message.status = status
                PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.addOrUpdate(message)
            }
        }
    }

    ///método para subir archivos


    fun sendFile(file: File, captionFromCamera: String?) {
        // Builds a custom message for the file and shows it as sending with downloading on. It
        // then uploads the file and writes progress into the message. A successful upload passes
        // the message on to sendComment.
        val finalFile: File
        // A .gif is not counted as an image, so it goes through saveFile and gets type file.
        val isSendImage: Boolean = PeldavikFileUtil.isImage(file.path) && !file.name.endsWith(".gif")
        // Non-image files go through PeldavikFileUtil.saveFile before upload; images are uploaded
        // from their own path.
        finalFile = if (isSendImage) file else PeldavikFileUtil.saveFile(file)

        // The check is made on the original file, not on finalFile.
        if (!file.exists()) { //if file status changed, we should notify user the file cannot be send
            view?.showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))
            return
        }
        // The url key holds the local path until the upload replaces it. A JSONException is only
        // printed, and the message still goes out with the keys put so far.
        var extras = JSONObject()
        try {
            extras
                .put("url", finalFile.path)
                .put("caption", captionFromCamera)
                .put("file_name", file.name)
                .put("size", file.length())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var message: QMessage
        // .m4a files are tested before the image case and become type audio/m4a with empty text.
        if(file.name.endsWith(".m4a").equals(true)){
            message = QMessage.generateCustomMessage(room.id, "" , "audio/m4a", extras)
        }else {
            // Images get image/ plus the extension, so photo.jpg gives image/jpg; other files get
            // type file.
            message =  if (!isSendImage) QMessage.generateCustomMessage(room.id, "Send FIle", "file", extras)
            else QMessage.generateCustomMessage(room.id, "Send Image", if (isSendImage) (("image/"+file.extension)) else  "image", extras)
        }

        val account = PeldavikSdkHolder.getPeldavikCore()?.peldavikAccount!!
        val sender = QUser()
        sender.setAvatarUrl(account.avatarUrl)
        sender.id = account.id
        sender.setExtras(account.extras)
        sender.name = account.name
        message.setSender(sender)
        message.setDownloading(true)
        view?.onSendingComment(message)
        PeldavikSdkHolder.getPeldavikCore()?.getApi()?.upload(finalFile) { percentage: Long ->
            message.setProgress(percentage.toInt())
        }
                ?.doOnNext { uri: Uri? ->
                    message.setAttachmentUri(uri)
                    try {
                        // Rebuilds the extra payload with url set to the uploaded URI.
                        val json = JSONObject(message.getExtraPayload())
                        message.setExtraPayload(json.put("url", uri).toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                ?.map { file1: Uri? ->
                    if (isSendImage) message.setMessage("Send Image")


                    message
                }
                ?.onErrorReturn { throwable: Throwable? ->
                    message.status = -1
                    message.setDownloading(false)
                    // For an attachment, handleSendError computes -1 as well and writes it only
                    // when the stored copy's status is at most 1.
                    handleSendError(throwable!!, message)
                    PeldavikAndroidUtil.runOnUIThread { view?.onFailedSendComment(message) }
                    // Returning the message turns the error into a normal emission, so the
                    // subscriber runs with status -1 and does not call sendComment.
                    message
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())

                ?.subscribe(Action1<QMessage> { commentSend: QMessage ->
                    val mUri = commentSend.attachmentUri.toString()
                    // Builds the destination from the last segment of the uploaded URI placed in
                    // the local file's directory. For example, local /a/b/x.jpg with a URI ending
                    // in abc.jpg gives /a/b/abc.jpg.
                    val fileName = mUri.substring(mUri.lastIndexOf('/') + 1)
                    val fileNamePath = file.absolutePath
                    val destinationPath = fileNamePath.substring(0, fileNamePath.indexOf(file.name)) + fileName
                    // 1: still sending
                    if (message.getAttachmentUri() != null && !message.getStatus()
                                    .equals(1) && (message.getAttachmentUri().scheme!!
                                    .startsWith("http"))
                    ) {
                        // The rename happens only when the message has an http or https URI and a
                        // status other than 1.
                        val success = file.renameTo(File(destinationPath))
                    }
                    // Only messages whose upload succeeded reach sendComment, now carrying the
                    // uploaded URI.
                    if (commentSend.status != -1) sendComment(commentSend)
                } as Action1<QMessage?>, (Action1<Throwable> { throwable: Throwable ->
                    message.status = -1
                    // Reached when the success handler throws. The message is marked failed and
                    // handleSendError records it; the view gets no failure call here.
                    message.setDownloading(false)
                    handleSendError(throwable, message) })
                )

    }

    override fun onChangeLastRead(lastReadCommentId: Long) {

        // Both last-read and last-delivered updates move to the UI thread before touching the
        // view.
        PeldavikAndroidUtil.runOnUIThread { view?.updateLastReadComment(lastReadCommentId) }
    }

    override fun onChangeLastDelivered(lastDeliveredCommentId: Long) {

        PeldavikAndroidUtil.runOnUIThread { view?.updateLastDeliveredComment(lastDeliveredCommentId) }
    }

    override fun onChatRoomNameChanged(roomName: String?) {

    }

    override fun onChatRoomMemberAdded(participant: QParticipant?) {
    }

    override fun onChatRoomMemberRemoved(participant: QParticipant?) {
    }

    override fun onUserTypng(userName: String?, typing: Boolean) {

        // Unlike the read and delivered callbacks, this calls the view on whichever thread the
        // handler calls from.
        view?.onUserTyping(userName, typing)
    }

    @Subscribe
    fun onCommentReceivedEvent(event: QMessageReceivedEvent) {
        if (event.peldavikComment.chatRoomId == room.id) {
            val message = event.peldavikComment
            if (message.chatRoomId == room.id) {
                // The store write runs in the background while the view is told at once, so the
                // view can get the message before it is stored.
                PeldavikAndroidUtil.runOnBackgroundThread { PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.addOrUpdate(message) }
                view?.onNewComment(message)
            }
            // The sender id is compared with the account id ignoring case. Own messages only move
            // the view's last-read marker to this message's id; others go to the event handler.
            if (message.sender.id.equals(
                            account.id,
                            ignoreCase = true
                    )
            ) {

                PeldavikAndroidUtil.runOnUIThread {
                    view?.updateLastReadComment(
                            message.getId()
                    )
                }

            } else {


                eventHandler.onGotComment(message)

            }
        }

    }

    @Subscribe
    fun onRoomReceivedEvent(event: PeldavikChatRoomEvent) {
        // Only READ events act, and other event types are ignored. The comment is looked up by
        // unique id, set to 4, stored and shown; an unknown id does nothing.
        if (event.event == PeldavikChatRoomEvent.Event.READ) {
            val comment: QMessage? = PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.getComment(event.commentUniqueId)
            if (comment != null) {
                // 4: read
                comment.status = 4
                PeldavikSdkHolder.getPeldavikCore()?.getDataStore()?.addOrUpdate(comment)

                PeldavikAndroidUtil.runOnUIThread {
                    view?.updateComment(comment)
                }
            }
        }
    }
}
