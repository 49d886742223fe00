package com.zalnelin.bluebird.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Facebook sign-in through the Facebook login SDK: hands the access token of a successful login to
 * onAccessToken and an error message to onFail; the callback lives as long as the lifecycle.
 */
class FacebookLogin(
    lifecycle: Lifecycle,
    private val onAccessToken: (AccessToken) -> Unit,
    private val onFail: (String?) -> Unit
) : DefaultLifecycleObserver {

    private val callbackManager = CallbackManager.Factory.create()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = onAccessToken(result.accessToken)
            override fun onCancel() = Unit
            override fun onError(error: FacebookException) = onFail(error.message)
        })
        lifecycle.addObserver(this)
    }

    fun getAccessToken(): AccessToken? = AccessToken.getCurrentAccessToken()

    fun login(fragment: Fragment) =
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, listOf("public_profile", "email"))

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbackManager.onActivityResult(requestCode, resultCode, data)

    override fun onDestroy(owner: LifecycleOwner) = LoginManager.getInstance().unregisterCallback(callbackManager)
}
