/*
 * Serializable holder for the mobile banner image URL referenced by BrandingSettings.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class Image(
	val bannerMobileImageUrl: String
): Serializable
