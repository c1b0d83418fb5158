package com.dream.common.adn.gromore

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig

/** The mediation's privacy settings: the SDK's defaults. */
class GromorePrivacyConfig : IMediationPrivacyConfig
