/*
 * Combines MvpView with MessageView and adds no commands of its own.
 */
package app.view

import app.view.base.MessageView
import moxy.MvpView

interface ComposedView: MessageView, MvpView
