/*
 * Registers the app's generated Glide module, with no custom options.
 */
package ru.obterel.android

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideAppModule : AppGlideModule()
