/*
 * Shows a Compose home screen inside a Fragment, decoding an optional JSON "params" argument and
 * passing its payload down. Leaving the screen pops the navigation back stack; the system back key
 * reaches the ViewModel first.
 */
package com.belnolin.my.carpool_web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belnolin.my.carpool_web.ui.home.MCWHomeScreen
import com.belnolin.my.carpool_web.ui.home.MCWHomeViewModel
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

class MCWFragment : Fragment() {

    val viewModel: MCWHomeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 解析参数
        val params = try {
            // Malformed JSON throws here and is caught, so params becomes null and the screen gets
            // an empty payload.
            arguments?.getString("params")?.let { Gson().fromJson(it, MCWParams::class.java) }
        } catch (e: Exception) { null }

        // 宿主 Fragment 负责退出 navigation graph
        val navigateBack: () -> Unit = { findNavController().popBackStack() }

        // 物理系统返回键 → 交给 ViewModel 处理
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The ViewModel decides how to handle the key and is handed navigateBack for
                    // leaving the graph.
                    viewModel.onNativeBackPressed(navigateBack)
                }
            }
        )

        // Tied to viewLifecycleOwner, the back callback is removed when this view is destroyed.
        return ComposeView(requireContext()).apply {
            setContent {
                MCWHomeScreen(
                    payload = params?.payload ?: "",
                    onNavigateBack = navigateBack,
                    viewModel = viewModel
                )
            }
        }
    }
}
