/*
 * Sets up the app's root composable, which records foreground state in a flag shared on
 * AppViewModel, initializes the model once, and shows splash content under MaterialTheme. A helper
 * builds the Coil image loader.
 */
package com.dradebex.cim

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.ImageLoader as DecodeContext
import coil3.network.okhttp.OkHttpNetworkFetcherFactory as LoaderComponent
import coil3.request.crossfade as withCrossfade
import com.renvorix.compose.ui.AppColor
import unnamed.AppNavigationLambdas
import unnamed.LogHelper
import unnamed.ThemeSupport

@Composable
fun App(model: AppViewModel = viewModel {
    AppViewModel()
}) {
    // 监听应用前后台状态
    LifecycleResumeEffect(Unit) {
        // The flag is set again on every resume, and onPauseOrDispose clears it on pause or when
        // the effect leaves composition.
        AppViewModel.foregroundState.value = true
        LogHelper.get().log { "APP 进入前台 (Resumed)" }
        onPauseOrDispose {
            AppViewModel.foregroundState.value = false
            LogHelper.get().log { "APP 进入后台或被销毁 (Paused)" }
        }
    }

    // The Unit key keeps initialize from rerunning on recomposition.
    LaunchedEffect(Unit) {
        model.initialize()
    }

    // This runs on every recomposition, before the colour scheme is read.
    ThemeSupport.prepare()
    MaterialTheme(
        content = AppNavigationLambdas.splashContent,
        colorScheme = AppColor.toColorScheme(),
    )
}

/**
 * Each call builds a new loader with crossfade and an OkHttp network fetcher.
 */
fun createImageLoader(context: Context): DecodeContext {
    return DecodeContext.Builder(context)
        .withCrossfade(enable = true)
        .components { add(LoaderComponent()) }
        .build()
}
