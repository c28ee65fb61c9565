package ru.obterel.android

import com.bumptech.glide.annotation.GlideModule
import g2.a_2

/**
 * The annotation lets Glide's annotation processor find this module.
 */
@GlideModule
class GlideAppModule : a_2()
