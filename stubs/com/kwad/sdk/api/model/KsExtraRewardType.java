// Stand-in for KsExtraRewardType of the Kuaishou ad SDK: the annotation on an extra-reward type.
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
