package com.calvafen.base.ui.viewModel

import androidx.lifecycle.viewModelScope
import com.calvafen.base.network.AppException
import com.calvafen.base.network.ExceptionHandle
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.http.BaseResponse
import kotlinx.coroutines.launch

/**
 * Runs the call in the view model's scope: success with the data when the response succeeds,
 * otherwise error with its status and message; a throw goes to error as the app tells it.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) {
    // Callbacks run on viewModelScope's main dispatcher, and the call is cancelled when the view
    // model is cleared.
    viewModelScope.launch {
        runCatching { block() }
            .onSuccess {
                if (it.isSuccess) success(it.responseData) else error(AppException(it.responseCode, it.responseMsg))
            }
            .onFailure { error(ExceptionHandle.handleException(it)) }
    }
}
