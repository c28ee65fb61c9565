package ru.obterel.android.view.component.design_system

/**
 * Font weight of GoulashRadioButton text, picked by ordinal from the gcs1TextWeight enum attribute
 * (bold = 0, regular = 1).
 */
enum class TextStyle { BOLD, REGULAR }
