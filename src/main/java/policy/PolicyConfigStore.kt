package policy

import NavigationKit.ClickTracker
import com.dream.baselib.utils.GsonUtils
import com.dream.common.api.model.PolicyLinksResponse

/** The policy links last fetched, as stored under "PRIVACY_POLICY" in the preferences store. */
object PolicyConfigStore {
    val privacyPolicyConfig: PolicyLinksResponse?
        get() {
            val json = ClickTracker.getString("PRIVACY_POLICY", "")
            if (json.isNullOrEmpty()) return null
            return try {
                GsonUtils.fromJson(json, PolicyLinksResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
}
