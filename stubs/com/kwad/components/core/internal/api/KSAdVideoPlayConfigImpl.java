// Stand-in for KSAdVideoPlayConfigImpl of the Kuaishou ad SDK: the play settings of a native ad's video view.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
