/*
 * Shows one chat room: its message list, a text and voice composer, message templates, and file,
 * image and video sending. onAttach must run first because it stores ctx. onActivityCreated then
 * reads the room from the arguments, builds the ChatRoomPresenter, loads cached comments and the
 * room from the server into one stream, and wires the input controls. After that, the presenter
 * and SDK call back through the ChatRoomView methods, which write into CommentsAdapter. Lifecycle
 * hooks keep the room subscription, the last-chat flag and the read mark in step. Permission
 * results and activity results are routed by the private request codes to the recorder, the
 * reflective AfterPermissionGranted methods or SendImageConfirmationActivity, and from there to
 * presenter.sendFile.
 */
package com.peldavik.qiscuschat.ui.chat

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chatremote.ApiCallback
import chatscroll.ChatScrollListener
import chatsdk.ChatSdk
import chatsdk.R
import chattemplate.AdminChatEvent
import chattemplate.TemplateItem

import com.peldavik.qiscuschat.ui.chat.image.SendImageConfirmationActivity
import com.peldavik.qiscuschat.ui.chat.template.TemplateClickListener
import com.peldavik.qiscuschat.ui.chat.template.TemplateManagement
import com.peldavik.qiscuschat.ui.view.PeldavikAudioRecorderView
import com.peldavik.qiscuschat.util.AfterPermissionGranted
import com.peldavik.qiscuschat.util.AfterTextWatcher
import com.peldavik.qiscuschat.util.AppSettingsClickListener
import com.peldavik.qiscuschat.util.PermissionsUtil
import com.peldavik.qiscuschat.util.PeldavikSdkHolder
import com.peldavik.qiscuschat.util.ToastUtil
import com.peldavik.qiscuschat.util.TypingWatcher
import com.peldavik.sdk.chat.core.data.model.QChatRoom
import com.peldavik.sdk.chat.core.data.model.QMessage
import com.peldavik.sdk.chat.core.data.model.PeldavikPhoto
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil

import id.zelory.compressor.Compressor

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

import kotlinx.android.synthetic.main.fragment_chat_room.*
import kotlinx.coroutines.launch

import org.json.JSONObject

import rx.Observable

class ChatRoomFragment : Fragment(), ChatScrollListener.Listener,
        ChatRoomPresenter.ChatRoomView, PermissionsUtil.PermissionCallbacks,
        PeldavikAudioRecorderView.RecordListener {

    /**
     * Assigned only in onActivityCreated, so a view callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ChatRoomPresenter
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * Set in onAttach only when the host is a ChatRoomActivity. The adapter, toasts, permission
     * checks and intents all read it, so any other host leaves it uninitialized.
     */
    private lateinit var ctx: Context

    /**
     * Both listeners are taken from the host activity in onAttach. Only typingListener is called
     * in this class, from onUserTyping.
     */
    private var commentSelectedListener: CommentSelectedListener? = null
    private var typingListener: OnUserTypingListener? = null
    /**
     * Looked up in onCreateView because onActivityCreated configures it before anything else
     * touches the list.
     */
    private lateinit var rvMessage: RecyclerView
    /**
     * Set only when setupTemplates gets past its feature and rvTemplate checks, which is why
     * onDestroy tests isInitialized before using it.
     */
    private lateinit var templateMan: TemplateManagement

    /**
     * The last value sent by sendTypingStatus, kept so that a repeated value is not published
     * again.
     */
    private var isTyping = false
    /**
     * Starts as the room from the fragment arguments and is replaced by the loaded room in
     * initRoomData. onResume, onPause and the confirmation intents dereference it with !!.
     */
    private var chatRoom: QChatRoom? = null
    /**
     * Stays true until the config response sets it from features.voiceNote. The send button and
     * the text watcher read it to choose between recording and sending.
     */
    private var allowsVoiceNote = true

    interface OnUserTypingListener {
        fun onUserTyping(user: String?, typing: Boolean)
    }

    /**
     * Has no members; onAttach only tests the host against it.
     */
    interface CommentSelectedListener

    companion object {

        /**
         * Returns early when the status equals the last one sent, so a watcher that reports true
         * on every keystroke publishes true once. isTyping is updated even when the core or
         * pusherApi is null and nothing was published. chatRoom!! throws if the room is not set.
         */
        fun sendTypingStatus(chatRoomFragment: ChatRoomFragment, status: Boolean) {
            if (chatRoomFragment.isTyping == status) return

            Log.d("LOG_APP", "Send TYPING")

            PeldavikSdkHolder.peldavikCore()?.pusherApi?.publishTyping(chatRoomFragment.chatRoom!!.id, status)

            chatRoomFragment.isTyping = status
        }

        /**
         * Acts only on CUSTOM messages whose payload "type" contains "file" or "audio". A payload
         * without "type", "content", "url" or "file_name" throws JSONException from the JSON
         * getters.
         */
        fun downloadOrOpenFile(chatRoomFragment: ChatRoomFragment, message: QMessage) {
            if (message.type != QMessage.Type.CUSTOM) {
                return
            }
            val payload = JSONObject(message.payload)

            val type = payload.getString("type")
            if (type.contains("file") || type.contains("audio")) {
                val url = payload.getJSONObject("content").getString("url")
                val fileName = payload.getJSONObject("content").getString("file_name")
                val presenter = chatRoomFragment.presenter
                // A message already flagged isDownloading returns here. Because the flag is set
                // before a download starts, repeated taps start at most one download per message.
                val file = if (message.isDownloading) {
                    return
                } else PeldavikSdkHolder.peldavikCore()?.dataStore?.getLocalPath(message.id)

                // A null local path for message.id means no stored copy exists. The message is
                // flagged and downloaded; the lambda passed to c clears the flag, the lambda
                // taking the downloaded file hands it to onFileSendRequested with a MIME type from
                // the file_name extension, and the throwable lambda shows its message.
                if (file == null) {
                    message.isDownloading = true
                    PeldavikSdkHolder.peldavikCore()?.api?.downloadFile(url,
                            fileName,
                            { percentage -> })
                            ?.n(io.a_2.b())
                            ?.j(fo.a_2.a())
                            ?.c { message.isDownloading = false }
                            ?.m({ downloadedFile ->
                                presenter.view?.onFileSendRequested(downloadedFile, MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(PeldavikFileUtil.getExtension(fileName)), message)
                            }, { throwable -> presenter.view?.showError(throwable.message.toString()) }
                            )

                } else {
                    // An existing local copy is opened at once. getMimeTypeFromExtension gives
                    // null for an unknown extension, and that null is passed on as the mime.
                    presenter.view?.onFileSendRequested(file, MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(PeldavikFileUtil.getExtension(fileName)), message)
                }
            }
        }
    }

    /**
     * The recording panel and the text input panel are swapped so that only one of them is
     * visible; hideRecordAudioPanel reverses this.
     */
    override fun showRecordAudioPanel() {
        messageInputPanel.visibility = View.GONE
        recordAudioPanel.visibility = View.VISIBLE
    }

    override fun hideRecordAudioPanel() {
        recordAudioPanel.visibility = View.GONE
        messageInputPanel.visibility = View.VISIBLE
    }

    /**
     * Walks the adapter data from index h - 1 down to 0, clears isSelected on every selected item,
     * then redraws the whole list.
     */
    fun clearSelectedComment() {
        val comments = commentsAdapter.data
        for (i in comments.h - 1 downTo 0) {
            if (comments.d(i).isSelected) {
                comments.d(i).isSelected = false
            }
        }
        commentsAdapter.notifyDataSetChanged()
    }

    /**
     * Audio payloads are played in place through playAudio and never reach the intent. Any other
     * file is offered to an external viewer with ACTION_VIEW.
     */
    override fun onFileSendRequested(file: File, mime: String?, peldavikComment: QMessage) {
        val intent = Intent(Intent.ACTION_VIEW)
        val payload = JSONObject(peldavikComment.payload)
        val type = payload.getString("type")
        if (type.contains("audio")) {
            peldavikComment.playAudio(PeldavikSdkHolder.peldavikCore())
            return
        }
        // The content Uri is built from ctx, the file and the SDK apps package name. The !! throws
        // if the core or its apps is null.
        intent.setDataAndType(FileProvider.b(ctx,
                file,
                PeldavikSdkHolder.peldavikCore()?.apps?.packageName!!),
                mime)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without the read-grant flag the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no installed app handles the type, the ActivityNotFoundException is caught and the
        // tap has no visible effect.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun dismissLoading() {
        progressBar.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_room, container, false)
        rvMessage = view.findViewById<View>(R.id.rvMessage) as RecyclerView
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The config request is keyed by role, "driver" or "customer". The first callback is
        // empty. The second stores the voiceNote feature and turns every server template into a
        // TemplateItem with its message as title and isUrl true.
        ChatSdk.getInstance().remote.configRepository.service
                .configApp(if (ChatSdk.isDriver) "driver" else "customer")
                .enqueue(ApiCallback({
                }, {
                    allowsVoiceNote = it.data.features.voiceNote
                    val templateList = ArrayList<TemplateItem>()

                    for (template in it.data.templates) {
                        val templateItem = TemplateItem()
                        templateItem.title = template.message
                        templateItem.isUrl = true
                        templateList.add(templateItem)
                    }
                    // This is the second setupTemplates call; the first, with null, runs at the
                    // end of onActivityCreated. It builds a fresh TemplateManagement that replaces
                    // templateMan.
                    setupTemplates(templateList)

                    // Only drivers get the send icon here when voice notes are off; customers keep
                    // whatever icon the text watcher last set.
                    if (!allowsVoiceNote) {
                        if (ChatSdk.isDriver) {
                            btnSend.setImageResource(R.drawable.ic_send)
                        }
                    }
                }))

        val layoutManager = LinearLayoutManager(ctx).apply { q1(true) }
        rvMessage.layoutManager = layoutManager
        rvMessage.setHasFixedSize(true)

        // The scroll listener calls back into onTopOffListMessage, onMiddleOffListMessage and
        // onBottomOffListMessage.
        rvMessage.g(ChatScrollListener(layoutManager, this))

        commentsAdapter = CommentsAdapter(ctx)
        rvMessage.adapter = commentsAdapter
        // A tap on any message goes to downloadOrOpenFile, which ignores types other than file and
        // audio.
        commentsAdapter.setRecyclerViewItemClickListener { comment -> downloadOrOpenFile(this, comment) }

        arguments?.let {
            chatRoom = it.getParcelable<QChatRoom>("chatroom_key")
            // The room id is turned into an Int with PeldavikNumberUtil and passed with a null
            // first argument; with no room, 0L is converted.
            t1.k0_2(requireContext()).b.cancel(null, PeldavikNumberUtil.convertToInt(chatRoom?.id ?: 0L))
        }
        // Missing arguments or a missing "chatroom_key" parcelable stop the screen here, before
        // the presenter exists.
        val room = chatRoom ?: throw RuntimeException("please provide peldavik chat room")

        presenter = ChatRoomPresenter(room)
        presenter.view = this
        // presenter is passed to j only when e(presenter) is false. onDestroyView and onDestroy
        // use the same e check before calling l.
        if (!dn.b_2.b().e(presenter)) {
            dn.b_2.b().j(presenter)
        }

        val presenterRoom = presenter.room
        // The room request prints any throwable's stack trace, dismisses loading through the view,
        // and its last lambda returns null. The predicate in the merged stream below drops such
        // null items, so they never reach initRoomData.
        val roomObservable = PeldavikSdkHolder.peldavikCore()?.api?.getChatRoomWithMessages(presenterRoom.id)
                ?.b { throwable -> throwable.printStackTrace() }
                ?.c { presenter.view?.dismissLoading() }
                ?.c { }
                ?.n(io.a_2.b())
                ?.k { null }
        // Reads the cached comments for the room, passing 40 as in the older-page request of
        // onTopOffListMessage. Each list is split with Observable.from and handed with
        // presenter.commentComparator to p before it is regrouped.
        val commentsObservable = PeldavikSdkHolder.peldavikCore()?.dataStore?.getObservableComments(presenterRoom.id, 40)
                ?.f { comments -> Observable.from(comments) }
                ?.p(presenter.commentComparator)
                ?.i { comments -> comments }
                ?.n(io.a_2.b())
        // Throws if the Peldavik core is unavailable, since both sources come from it.
        Observable.merge(roomObservable!!,
                commentsObservable!!.i { comments -> Pair(presenter.room, comments) })
                .e { roomData -> roomData != null }
                .n(io.a_2.a().c)
                .j(fo.a_2.a())
                .m({ roomData ->
                    presenter.view?.initRoomData(roomData.second, roomData.first)
                }, { throwable ->
                    presenter.view?.showError(throwable.message.toString())
                })
        // With text present, a message is built for the presenter's room, sent, and the field
        // cleared. With an empty field, voice notes on leads to recording; voice notes off leads
        // to recording for a customer and only to the send icon for a driver.
        btnSend.setOnClickListener {
            if (etMessage.text.isNullOrEmpty()) {
                if (!allowsVoiceNote) {
                    if (ChatSdk.isDriver) {
                        btnSend.setImageResource(R.drawable.ic_send)
                    } else {
                        startAudioRecording()
                    }
                } else {
                    startAudioRecording()
                }
            } else {
                val message = QMessage.generateMessage(
                        presenter.room.id, etMessage.text.toString())
                presenter.sendComment(message)
                etMessage.setText("")
            }
        }

        btnCancelReply.setOnClickListener {
            containerReply.visibility = View.GONE
        }
        btnAttachmentOptions.setOnClickListener {
            // The attachment button opens only the video picker, whose result comes back under
            // REQUEST_PICK_VIDEO.
            startPickVideo()
        }
        // Toggles the template sender panel; tapping the text field hides it again.
        btnTemplateTrigger.setOnClickListener {

            if (rootViewSender.visibility == View.VISIBLE) {
                rootViewSender.visibility = View.GONE
                return@setOnClickListener
            }

            rootViewSender.visibility = View.VISIBLE
        }
        etMessage.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> }
        etMessage.setOnClickListener {
            rootViewSender.visibility = View.GONE
        }
        // The first lambda publishes typing true and the second false. sendTypingStatus drops
        // repeats of the same value.
        etMessage.addTextChangedListener(TypingWatcher({
            sendTypingStatus(this, true)
        }, {
            sendTypingStatus(this, false)
        }))

        // Chooses the send icon for any non-empty text. For empty text it keeps the send icon only
        // when voice notes are off and the user is a driver; otherwise it shows the voice icon.
        // For example, a customer who clears the field sees ic_voice_blue even with voice notes
        // off.
        etMessage.addTextChangedListener(AfterTextWatcher { str ->
            if (str != "") {
                btnSend.setImageResource(R.drawable.ic_send)
            } else if (!allowsVoiceNote && ChatSdk.isDriver) {
                btnSend.setImageResource(R.drawable.ic_send)
            } else {
                btnSend.setImageResource(R.drawable.ic_voice_blue)
            }
        })
        // Storage permission is asked for on launch only up to API level 28 (Android P).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requestFilePermission()
        }
        // Sets up templates with no list right away, so the panel exists before the config
        // response supplies the server templates.
        setupTemplates(null)
    }

    fun setupTemplates(templateList: ArrayList<TemplateItem>?) {
        // When the settings disable templates, nothing is set up and templateMan stays
        // uninitialized.
        if (!ChatSdk.getSettings().isTemplateEnabled) return
        // rvTemplate may not be available yet. The call then re-posts itself on the main looper
        // every 1000 ms, with no retry limit, until it is or the fragment's view is gone.
        if (rvTemplate == null) {
            if (view == null) return
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                setupTemplates(templateList)
            }, 1000)
            return
        }
        // Each call builds a new TemplateManagement on rvTemplate with the given list, which may
        // be null.
        val management = TemplateManagement(ctx, rvTemplate, templateList)
        templateMan = management
        val templateRecyclerView = management.recyclerView
        templateRecyclerView.layoutManager = management.layoutManager
        val managementContext = management.context
        val divider = management.divider
        // The divider drawable is loaded only when the management has a context, and set only when
        // it loaded. The divider is attached to the list in either case.
        if (managementContext != null) {
            val drawable = v1.b_2.c_2.b(managementContext, R.drawable.sk_line_divider)
            if (drawable != null) {
                divider.setDrawable(drawable)
            }
        }
        templateRecyclerView.f(divider)
        management.adapter.setListener(TemplateClickListener(management))
        templateRecyclerView.adapter = management.adapter

        templateMan.onTemplateSelected = {
            // the sticky event tells whether a chosen template is sent at once or put into the input
            val eventBus = dn.b_2.b()
            val event = synchronized(eventBus.c) {
                // Reads the AdminChatEvent entry while holding a lock on the same object it reads
                // from; a missing entry gives null.
                AdminChatEvent::class.java.cast(eventBus.c[AdminChatEvent::class.java])
            }
            if (event != null && event.isAdminChat) {
                // In admin chat, a non-empty template hides the sender panel if it is open and is
                // sent only when the panel is already closed. So the first pick with the panel
                // open only closes it, and an empty template starts audio recording instead.
                if (!TextUtils.isEmpty(it)) {
                    if (rootViewSender.visibility == View.VISIBLE)
                        rootViewSender.visibility = View.GONE
                    else {
                        sendComment(it)
                    }
                } else {
                    startAudioRecording()
                }

            } else {
                // Outside admin chat the template is only placed in the input, with the cursor at
                // its end, for the user to edit or send.
                etMessage.setText(it)
                etMessage.setSelection(it.length)
            }
        }
        templateMan.run {
            // A chosen JSON template is saved as profile extras, keeping the account's current
            // name and avatar. Both result callbacks are empty, and nothing happens when there is
            // no account.
            onJsonSelected = { json ->
                PeldavikSdkHolder.peldavikCore()?.peldavikAccount?.let {
                    ChatSdk.getInstance().updateProfile(it.name, it.avatarUrl, json,
                            {

                            }, {

                            })
                }
            }
        }
    }

    override fun showError(message: String) {
        ToastUtil.show(ctx, message)
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the newest read comment before the view goes, while the adapter still holds data.
        // The view is then detached so later presenter callbacks are dropped through the view?.
        // calls.
        notifyLatestRead()
        presenter.view = null
        if (dn.b_2.b().e(presenter)) {
            dn.b_2.b().l(presenter)
        }
    }

    /**
     * Repeats the detach and unregister from onDestroyView; the e check keeps l from being called
     * a second time once it has run. It also clears the last-chat flag with room id 0L and drops
     * the template callbacks and context.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.view = null
        if (dn.b_2.b().e(presenter)) {
            dn.b_2.b().l(presenter)
        }
        PeldavikSdkHolder.peldavikCore()?.cacheManager?.setLastChatActivity(false, 0L)
        if (::templateMan.isInitialized) {
            templateMan.context = null
            templateMan.onTemplateSelected = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Records this room as the active chat, subscribes to its live events and marks the latest
        // read comment. chatRoom!! throws if no room was set.
        PeldavikSdkHolder.peldavikCore()?.cacheManager?.setLastChatActivity(true, chatRoom!!.id)
        PeldavikSdkHolder.peldavikCore()?.pusherApi?.subscribeChatRoom(chatRoom)
        notifyLatestRead()
    }

    override fun onPause() {
        super.onPause()
        // Undoes onResume: unsubscribes and clears the active flag. Unlike onDestroy, it keeps the
        // room id.
        PeldavikSdkHolder.peldavikCore()?.pusherApi?.unsubsribeChatRoom(chatRoom)
        PeldavikSdkHolder.peldavikCore()?.cacheManager?.setLastChatActivity(false, chatRoom!!.id)
    }

    override fun updateComment(comment: QMessage) {
        commentsAdapter.addOrUpdate(comment)
    }

    /**
     * Moves the delivered mark, lets the adapter recompute every message state, then redraws the
     * whole list.
     */
    override fun updateLastDeliveredComment(lastDeliveredCommentId: Long) {
        commentsAdapter.lastDeliveredCommentId = lastDeliveredCommentId
        commentsAdapter.updateCommentState()
        commentsAdapter.notifyDataSetChanged()
    }

    /**
     * Sets both the read and the delivered mark to the same id before recomputing states.
     */
    override fun updateLastReadComment(lastReadCommentId: Long) {
        commentsAdapter.lastReadCommentId = lastReadCommentId
        commentsAdapter.lastDeliveredCommentId = lastReadCommentId
        commentsAdapter.updateCommentState()
        commentsAdapter.notifyDataSetChanged()
    }

    /**
     * Scans from index 0 and takes the first comment whose status is 2 or higher, then sends
     * markAsRead for it. When no comment qualifies, or there is no room, nothing is sent.
     */
    fun notifyLatestRead() {
        val comments = commentsAdapter.data
        var lastRead: QMessage? = null

        for (i in 0 until comments.h) {
            val comment = comments.d(i)
            if (comment.status >= 2) {
                lastRead = comment
                break
            }
        }

        if (lastRead != null && chatRoom != null) {
            PeldavikSdkHolder.peldavikCore()?.pusherApi?.markAsRead(chatRoom!!.id, lastRead.id)
        }
    }

    override fun onBottomOffListMessage() {
    }

    override fun onMiddleOffListMessage() {
    }

    /**
     * Paging starts only while the progress bar is hidden, so a load already in progress blocks
     * another. The comment at the last index is used as the oldest one.
     */
    override fun onTopOffListMessage() {
        if (progressBar.visibility == View.GONE) {
            val comments = commentsAdapter.data
            if (comments.h > 0) {
                val oldestMessage = comments.d(comments.h - 1)

                // More history is requested only when the oldest comment's id is -1L or its
                // previousMessageId is above 0. For example, id 57 with previousMessageId 0 loads
                // nothing.
                if (oldestMessage.id == -1L || oldestMessage.previousMessageId > 0) {
                    presenter.view?.showLoading()
                    // Requests up to 40 comments older than the oldest one. The oldest comment
                    // itself is filtered out of the result so it is not added twice. Both result
                    // lambdas dismiss loading.
                    PeldavikSdkHolder.peldavikCore()?.dataStore?.getObservableOlderCommentsThan(
                            oldestMessage,
                            presenter.room.id,
                            40)
                            ?.f { olderComments -> Observable.from(olderComments) }
                            ?.e { comment -> comment.id != oldestMessage.id }
                            ?.p(presenter.commentComparator)
                            ?.i { olderComments -> olderComments }
                            ?.c { presenter.view?.dismissLoading() }
                            ?.f { olderComments -> Observable.just(olderComments) }
                            ?.n(io.a_2.a().c)
                            ?.j(fo.a_2.a())
                            ?.m({ olderComments ->
                                presenter.view?.dismissLoading()
                                presenter.view?.onLoadMoreComments(olderComments)
                            }, { throwable ->
                                presenter.view?.dismissLoading()
                            })
                }
            }
        }
    }

    override fun initRoomData(comments: List<QMessage>, peldavikChatRoom: QChatRoom) {
        // The loaded room replaces the one from the arguments, so later titles and read marks use
        // the server's room.
        chatRoom = peldavikChatRoom

        commentsAdapter.addOrUpdate(comments)

        notifyLatestRead()
    }

    /**
     * Every new comment is added, but h0(0) is called only while Y0() on the layout manager
     * returns 2 or less.
     */
    override fun onNewComment(comment: QMessage) {
        commentsAdapter.addOrUpdate(comment)
        val layoutManager = rvMessage.layoutManager as LinearLayoutManager
        if (layoutManager.Y0() <= 2) {
            rvMessage.h0(0)
        }
    }

    /**
     * Finds the comment's position through c, using the data's a and h values and 2. A result of
     * -1 skips the removal; the list is redrawn in both cases.
     */
    override fun onCommentDeleted(comment: QMessage) {
        commentsAdapter.data.f()

        val deletedCommentPosition =
                commentsAdapter.data
                        .c(comment, commentsAdapter.data.a,
                                commentsAdapter.data.h, 2)
        if (deletedCommentPosition != -1) {
            commentsAdapter.data
                    .e(deletedCommentPosition, true)
        }
        commentsAdapter.notifyDataSetChanged()
    }

    override fun onSuccessSendComment(comment: QMessage) {
        commentsAdapter.addOrUpdate(comment)
    }

    override fun onFailedSendComment(comment: QMessage) {
        commentsAdapter.addOrUpdate(comment)
    }

    /**
     * Unlike onNewComment, h0(0) is called here for every outgoing comment, whatever Y0() returns.
     */
    override fun onSendingComment(comment: QMessage) {
        commentsAdapter.addOrUpdate(comment)
        rvMessage.h0(0)
    }

    override fun onLoadMoreComments(comments: List<QMessage>) {
        commentsAdapter.addOrUpdate(comments)
    }

    /**
     * Typing events from the signed-in account are ignored. Otherwise the member's name is shown
     * with the first letter upper case and the rest lower case, so "aNNA" becomes "Anna". An
     * unknown member shows the raw user value, and when typing stops the title returns to the room
     * name.
     */
    override fun onUserTyping(user: String?, typing: Boolean) {
        val member = PeldavikSdkHolder.peldavikCore()?.dataStore?.getMember(user)
        val account = ChatSdk.getInstance().account
        if (member?.id == account.id) {
            return
        }
        val firstLetter = member?.name?.substring(0, 1)?.toUpperCase()
        val rest = member?.name?.substring(1)?.toLowerCase()
        val name = if (firstLetter != null) firstLetter + rest else user
        PeldavikAndroidUtil.runOnUIThread {
            activity?.title = if (typing) name else chatRoom?.name
        }
        typingListener?.onUserTyping(user, typing)
    }

    /**
     * ctx is set only for a ChatRoomActivity host. A host that implements CommentSelectedListener
     * must also implement OnUserTypingListener, or the second cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ChatRoomActivity) {
            this.ctx = context
        }

        if (activity is ChatRoomFragment.CommentSelectedListener) {
            commentSelectedListener = activity as ChatRoomFragment.CommentSelectedListener
            typingListener = activity as ChatRoomFragment.OnUserTypingListener
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, @NonNull permissions: Array<String>,
                                            @NonNull grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Splits the results by index. Any denial goes to onPermissionsDenied, and annotated
        // methods run only when every requested permission was granted.
        PermissionsUtil.checkCallingObjectSuitability(this)

        val grantedPermissions = ArrayList<String>()
        val deniedPermissions = ArrayList<String>()

        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i])
            } else {
                deniedPermissions.add(permissions[i])
            }
        }

        if (!deniedPermissions.isEmpty()) {
            onPermissionsDenied(requestCode, deniedPermissions)
        }

        if (!grantedPermissions.isEmpty() && deniedPermissions.isEmpty()) {
            // run the methods annotated for this request code
            for (method in javaClass.declaredMethods) {
                if (method.isAnnotationPresent(AfterPermissionGranted::class.java)
                        && method.getAnnotation(AfterPermissionGranted::class.java).value == requestCode) {
                    if (method.parameterTypes.isNotEmpty()) {
                        throw RuntimeException("Cannot execute non-void method " + method.name)
                    }
                    try {
                        if (!method.isAccessible) {
                            method.isAccessible = true
                        }
                        method.invoke(this)
                    } catch (e: IllegalAccessException) {
                        Log.e(PermissionsUtil.TAG, "runDefaultMethod:IllegalAccessException", e)
                    } catch (e: InvocationTargetException) {
                        Log.e(PermissionsUtil.TAG, "runDefaultMethod:InvocationTargetException", e)
                    }
                }
            }
        }
    }

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    private val imagePermissions =
            arrayOf(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)

    private val storagePermissions =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * The request codes must stay distinct, since onActivityResult and the AfterPermissionGranted
     * lookup choose by value alone. The document picker result is matched separately as the
     * literal 234.
     */
    private val REQUEST_IMAGE_CAPTURE = 3
    private val REQUEST_CAMERA_PERMISSION = 128
    private val REQUEST_FILE_PERMISSION_CODE = 130
    private val REQUEST_PICK_IMAGE = 4
    private val REQUEST_PICK_VIDEO = 7
    private val REQUEST_TEMPLATE = 5

    private val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO

    private val REQUEST_RECORD_AUDIO_PERMISSION = 129

    /**
     * Requests read and write storage with REQUEST_FILE_PERMISSION_CODE, and only when at least
     * one of the two is missing.
     */
    fun requestFilePermission() {
        if (!PermissionsUtil.hasPermissions(ctx, *storagePermissions)) {
            PermissionsUtil.requestPermissions(this, getString(R.string.peldavik_permission_request_title),
                    REQUEST_FILE_PERMISSION_CODE, *storagePermissions)
        }
    }

    /**
     * The record listener is set first, so that resetRecorder and onAudioRecorded report back to
     * this fragment. Without an activity nothing happens.
     */
    fun startAudioRecording() {
        recordAudioPanel.setRecordListener(this)
        if (activity != null) {
            if (PermissionsUtil.hasPermissions(activity!!, RECORD_AUDIO_PERMISSION)) {

                if (recordAudioPanel != null) {
                    recordAudioPanel.visibility = View.VISIBLE
                    if (messageInputPanel != null) {
                        messageInputPanel.visibility = View.GONE
                    }
                    try {
                        // An IOException shows the record-failed message and an
                        // IllegalStateException the microphone-in-use message. Both then reset the
                        // recorder, which restores the input panel.
                        recordAudioPanel.startRecord()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val error = getString(R.string.peldavik_failed_record_audio)
                        showError(error)
                        resetRecorder(recordAudioPanel)
                    } catch (e: IllegalStateException) {
                        val error = getString(R.string.peldavik_microphone_in_use)
                        showError(error)
                        resetRecorder(recordAudioPanel)
                    }
                }
            } else {
                // Without the permission only the request, with code 129, is made; recording is
                // not started by this call.
                if (!PermissionsUtil.hasPermissions(activity!!, RECORD_AUDIO_PERMISSION)) {
                    PermissionsUtil.requestPermissions(this, getString(R.string.peldavik_permission_request_title),
                            REQUEST_RECORD_AUDIO_PERMISSION, RECORD_AUDIO_PERMISSION)
                }
            }
        }
    }

    /**
     * Stops and releases the MediaRecorder only while isRecording is set, and clears the flag
     * first. Errors from stop are printed, and the reference is dropped only if stop and release
     * succeed. The duration text and start time are reset, and the panel is hidden through the
     * record listener.
     */
    private fun resetRecorder(recordView: PeldavikAudioRecorderView) {
        val recorder = recordView.audioRecorder
        if (recorder.isRecording) {
            recorder.isRecording = false
            try {
                val mediaRecorder = recorder.mediaRecorder
                if (mediaRecorder != null) {
                    mediaRecorder.stop()
                    mediaRecorder.release()
                }
                recorder.mediaRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        recordView.durationView.setText(R.string.peldavik_audio_duration)
        recordView.startTime = System.currentTimeMillis()

        recordView.recordListener?.hideRecordAudioPanel()
    }

    /**
     * Swaps the panels back and sends the recorded file with no caption.
     */
    override fun onAudioRecorded(file: File) {
        recordAudioPanel.visibility = View.GONE
        messageInputPanel.visibility = View.VISIBLE
        presenter.sendFile(file, null)
    }

    /**
     * A null content is ignored, but an empty string is still sent as a message.
     */
    fun sendComment(content: String?) {
        if (content != null) {
            val message = QMessage.generateMessage(presenter.room.id, content)
            presenter.sendComment(message)
        }
    }

    /**
     * As soon as one permission returns false from shouldShowRequestPermissionRationale, a single
     * dialog is shown whose grant button goes through AppSettingsClickListener, and the loop
     * stops. If every permission returns true, no dialog appears.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        val message = getString(R.string.peldavik_permission_message)
        val grant = R.string.peldavik_grant
        val denny = R.string.peldavik_denny
        for (per in perms) {
            if (!PermissionsUtil.shouldShowRequestPermissionRationale(this, per)) {
                val act = PermissionsUtil.getActivity(this)
                if (act != null) {
                    val dialog = AlertDialog.Builder(act)
                            .setMessage(message)
                            .setPositiveButton(grant, AppSettingsClickListener(act))
                            .setNegativeButton(denny, null)
                            .create()
                    dialog.show()
                }
                break
            }
        }
    }

    private fun startPickVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
                Intent.createChooser(intent, "Select Video"),
                REQUEST_PICK_VIDEO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful camera capture reads the file from cacheManager.lastImagePath and opens the
        // confirmation screen under REQUEST_PICK_IMAGE. A failure, such as a null path or a
        // missing room, only shows a toast.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            try {
                val photoFile = PeldavikFileUtil.from(Uri.parse(
                        PeldavikSdkHolder.peldavikCore()?.cacheManager?.lastImagePath))
                val peldavikPhoto = PeldavikPhoto(photoFile)
                startActivityForResult(SendImageConfirmationActivity.generateIntent(ctx, this.chatRoom!!,
                        peldavikPhoto),
                        REQUEST_PICK_IMAGE)
            } catch (e: Exception) {
                val eror = getString(R.string.peldavik_chat_error_failed_read_picture)
                ToastUtil.show(ctx, eror)
                e.printStackTrace()
            }

        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                val error = getString(R.string.peldavik_chat_error_failed_open_picture)
                showError(error)
            } else {
                val sendConfirmationCaption = data.getStringExtra(SendImageConfirmationActivity.EXTRA_CAPTION)
                val peldavikPhoto = data.getParcelableExtra<PeldavikPhoto>(
                        SendImageConfirmationActivity.EXTRA_PELDAVIK_PHOTO)

                if (peldavikPhoto != null) {
                    // Only image files that are not GIFs are compressed; other files are sent as they are.
                    if (PeldavikFileUtil.isImage(peldavikPhoto.photoFile.path) && !peldavikPhoto.photoFile.name.endsWith(
                                    ".gif")) {
                        try {

                            // Compression runs in a coroutine tied to the view lifecycle, and its
                            // own catches handle compress failures. The outer catches see only
                            // exceptions thrown while launching. With no activity attached,
                            // nothing is sent.
                            viewLifecycleOwner.lifecycleScope.launch {
                                try {
                                    activity?.let {
                                        presenter.sendFile(Compressor.compress(it, peldavikPhoto.photoFile), sendConfirmationCaption)
                                    }
                                } catch (e: NullPointerException) {
                                    showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))
                                } catch (e: IOException) {
                                    showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))
                                }
                            }

                        } catch (e: NullPointerException) {
                            showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))
                            return
                        } catch (e: IOException) {
                            showError(PeldavikTextUtil.getString(R.string.peldavik_corrupted_file))
                            return
                        }

                    } else {
                        // GIFs and files that are not images, such as picked videos, are sent
                        // uncompressed with the caption.
                        presenter.sendFile(peldavikPhoto.photoFile, sendConfirmationCaption)
                    }

                } else {
                    val error = getString(R.string.peldavik_chat_error_failed_read_picture)
                    showError(error)
                }

            }
        } else if (requestCode == REQUEST_TEMPLATE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                sendComment(data.getStringExtra("template"))
            }
        } else if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            // A picked video is turned into a file and sent through the confirmation screen under
            // REQUEST_PICK_IMAGE. A null data Uri throws inside the try and shows the error.
            try {
                val videoFile = PeldavikFileUtil.from(data?.data!!)
                val peldavikPhoto = PeldavikPhoto(videoFile)
                startActivityForResult(SendImageConfirmationActivity.generateIntent(ctx, this.chatRoom!!,
                        peldavikPhoto),
                        REQUEST_PICK_IMAGE)
            } catch (e: Exception) {
                showError("Failed to open image file!")
            }

        } else if (requestCode == 234) {
            val filePaths = data?.getStringArrayListExtra("SELECTED_DOCS")
            if (filePaths != null && !filePaths.isEmpty()) {
                val docFile = File(filePaths[0])
                presenter.sendFile(docFile, null)
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_CANCELED) {
            // A cancelled capture still checks lastImagePath. A file of length 0, which
            // File.length also returns for a missing file, stops here; any other file goes on to
            // the confirmation screen.
            try {
                val photoFile = PeldavikFileUtil.from(
                        Uri.parse(PeldavikSdkHolder.peldavikCore()?.cacheManager?.lastImagePath))
                val peldavikPhoto = PeldavikPhoto(photoFile)
                if (peldavikPhoto.photoFile.length().toInt() == 0) {
                    return
                }
                startActivityForResult(SendImageConfirmationActivity.generateIntent(ctx, this.chatRoom!!, peldavikPhoto),
                        REQUEST_PICK_IMAGE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            print(requestCode.toString())
        }
    }

}
