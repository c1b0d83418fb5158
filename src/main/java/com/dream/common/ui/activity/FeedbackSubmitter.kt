package com.dream.common.ui.activity

import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.common.api.model.FeedbackRequest
import com.dream.common.manager.NetDataManager

/** Sends the feedback and the contact to the backend, then tells the page: success (1) or the error (2). */
suspend fun FeedbackSubmitter(activity: ContactUsActivity, feedback: String, contact: String) {
    safeApiCall(false) { NetDataManager.apiService.submitFeedback(FeedbackRequest(feedback, contact)) }
        .onSuccess { ContactUsClickHandler(activity, 1)(null) }
        .onError { ContactUsClickHandler(activity, 2)(it) }
}
