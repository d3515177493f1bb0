package com.dradebex.cim.pages.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.CoinInfo
import unnamed.DeviceRepository

class DeviceCoinInfoScreenViewModel : ViewModel() {

    // Emits the count of every coin info from the source flow
    private class CoinInfoFlow(private val source: Flow<CoinInfo>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect { collector.emit(it.count) }
        }
    }

    /**
     * Eagerly starts collecting when the view model is created, so coinCount reads 0 until the
     * repository first emits and then holds the latest count.
     */
    val coinCount: StateFlow<Int> = CoinInfoFlow(DeviceRepository.instance.observeCoinInfo()).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    val coinList = MutableStateFlow<List<CoinInfo>>(listOf())

    init {
        viewModelScope.launch {
            // Any failure from fetchCoinRates leaves coinList as an empty list instead of ending the
            // coroutine with an exception.
            coinList.value = runCatching { DeviceRepository.instance.fetchCoinRates() }.getOrDefault(listOf())
        }
    }
}
