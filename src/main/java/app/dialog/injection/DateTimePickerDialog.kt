/*
 * Shows a bottom sheet where the user picks a day, an hour and a five-minute slot no earlier than
 * a minimum date taken from the fragment arguments. setupPickers, run from onViewCreated, reads
 * the arguments and sets up three NumberPickers whose values are offset by one: day value n is n-1
 * days after the minimum, hour value n is hour n-1, and minute value n is minute 5*(n-1). Day
 * value 0 is kept for the "current time" choice. The change listeners narrow the hour and minute
 * ranges on the first day and refresh the confirm button label from selectedDate. Confirm clicks
 * and applyDate push UPDATE events into a subject that the host reads through getChangeEvents; the
 * host answers with showTime, showDates, showError or the loading calls.
 */
package app.dialog.injection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.support.DateFormatter
import app.util.ui.setGone
import app.util.ui.setVisible
import app.view.base.BaseBottomSheet
import app.view.base.viewBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.ComponentDateTimePickerBinding

class DateTimePickerDialog : BaseBottomSheet() {

	private var subscription: Disposable? = null
	private lateinit var minDate: Date
	private lateinit var initialDate: Date
	/**
	 * Holds the alternative times last passed to showDates; the two alternative buttons hand them
	 * to applyDate.
	 */
	private var dateBefore: Date? = null
	private var dateAfter: Date? = null
	private var isDelivery: Boolean = false
	private val dayMillis = TimeUnit.DAYS.toMillis(1)

	private val binding by viewBinding(ComponentDateTimePickerBinding::bind)

	/**
	 * Compares only year and day of year, in the default time zone, so any two times on the same
	 * calendar day match.
	 */
	private fun isSameDay(date1: Date, date2: Date): Boolean {
		val cal1 = Calendar.getInstance()
		cal1.time = date1
		val cal2 = Calendar.getInstance()
		cal2.time = date2
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
	}

	/**
	 * Builds the date from the wheels on top of minDate, so seconds and milliseconds come from
	 * minDate. Example: minDate is 14:37 and the wheels read day 1, hour 15 and minute 8. That
	 * gives today at 14:35, which is before minDate, so the result is null. Returns Date(0) as a
	 * sentinel when the day wheel is 0.
	 */
	private fun selectedDate(): Date? {
		val n1 = binding.datePickerDate.value
		// day value 0 stands for "current time"
		if (n1 == 0) return Date(0L)

		val dayInc: Int = n1 - 1
		val n2 = binding.datePickerHour.value
		val hour: Int = n2 - 1
		val n3 = binding.datePickerMinutes.value
		val minutes: Int = 5 * (n3 - 1)
		val cal: Calendar = Calendar.getInstance()
		cal.time = minDate
		cal.add(Calendar.DAY_OF_YEAR, dayInc)
		cal.set(Calendar.HOUR_OF_DAY, hour)
		cal.set(Calendar.MINUTE, minutes)
		// Null means the chosen moment is not at least one minute after minDate, and that includes
		// being equal to it.
		if (cal.time != minDate && cal.time.time - minDate.time >= 60 * 1000) return cal.time
		return null
	}

	private fun emitUpdate() {
		events.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, selectedDate(), initialDate))
	}

	/** returns number of days between two dates */
	private fun daysBetween(greater: Date, lower: Date): Int {
		val cal1 = Calendar.getInstance()
		val cal2 = Calendar.getInstance()
		cal1.time = greater
		cal2.time = lower

		cal1.set(Calendar.HOUR_OF_DAY, 0)
		cal1.set(Calendar.MINUTE, 0)
		cal1.set(Calendar.SECOND, 0)
		cal1.set(Calendar.MILLISECOND, 0)
		cal2.set(Calendar.HOUR_OF_DAY, 0)
		cal2.set(Calendar.MINUTE, 0)
		cal2.set(Calendar.SECOND, 0)
		cal2.set(Calendar.MILLISECOND, 0)

		return (Math.abs(cal1.timeInMillis - cal2.timeInMillis) / TimeUnit.DAYS.toMillis(1)).toInt()
	}

	private fun formatDate(date: Date): String {
		return DateFormatter.instance.formatTime(date)
	}

	/**
	 * Returns an empty string for null. Otherwise it fills the delivery format string with the
	 * full day and month text and the time, then title-cases the first character.
	 */
	private fun formatDeliveryText(date: Date?): String {
		if (date == null) return ""
		val timeText = DateFormatter.instance.formatTime(date)
		val dateFullText = DateFormatter.instance.formatPattern(DateFormatter.DatePattern.DATE_DAY_OF_WEEK_DAY_FULL_MONTH, date)
		val baseString = getString(R.string.date_picker_delivery_format, dateFullText, timeText)
		return when {
			baseString.isEmpty() -> baseString
			else -> {
				val charAt0 = baseString[0]
				val fixupCharacter = if (Character.isLowerCase(charAt0)) {
					charAt0.titlecase(Locale.ROOT)
				} else {
					charAt0.toString()
				}
				"$fixupCharacter${baseString.substring(1)}"
			}
		}
	}

	private fun setupPickers() {
		// Throws IllegalArgumentException when the dialog was built without arguments.
		val args = requireNotNull(arguments) { "Minimal and initial dates are not installed!" }
		// A missing minimum defaults to now. A missing initial date becomes 0, which the
		// start-date check below always rejects.
		minDate = Date(args.getLong(ARG_MIN_DATE, Date().time))
		initialDate = Date(args.getLong(ARG_INITIAL_DATE, 0L))
		// the initial date is used only when it lies at least a minute after the minimal one
		val startDate = if (initialDate.time != 0L && initialDate != minDate && initialDate.time - minDate.time >= 60000L) {
			initialDate
		} else {
			minDate
		}
		isDelivery = args.getBoolean(ARG_DELIVERY)
		val isRestaurant = args.getBoolean(ARG_HALL)
		val isMinDay = isSameDay(startDate, minDate)
		// Compares only the hour of day, so it is used together with isMinDay.
		val isMinHour = getHour(startDate) == getHour(minDate)

		// Only hall orders get day value 0, the "current time" entry.
		if (isRestaurant) {
			binding.datePickerDate.minValue = 0
		} else {
			binding.datePickerDate.minValue = 1
		}
		binding.datePickerDate.maxValue = Int.MAX_VALUE
		binding.datePickerDate.setFormatter { day ->
			when (day) {
				0 -> getString(R.string.cart_restaurant_current_time)
				// Day n shows minDate plus n-1 days. Day 1 shows a fixed "today" word when minDate
				// falls on today.
				1 -> if (DateUtils.isToday(minDate.time)) "Сегодня" else DateFormatter.instance.formatPattern(DateFormatter.DatePattern.DATE_DAY_SHORT_MONTH, Date(minDate.time + (day - 1) * dayMillis))
				else -> DateFormatter.instance.formatPattern(DateFormatter.DatePattern.DATE_DAY_SHORT_MONTH, Date(minDate.time + (day - 1) * dayMillis))
			}
		}
		// Sets the start day as its offset from minDate plus one, so a start date on the minimum
		// day gives value 1.
		binding.datePickerDate.value = daysBetween(startDate, minDate) + 1
		binding.datePickerDate.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
		binding.datePickerDate.wrapSelectorWheel = false
		binding.datePickerDate.setOnValueChangedListener(dayChangeListener)

		// On the minimum day, hours before minDate's hour are hidden. A minDate at 14:xx gives
		// minValue 15, which the hour formatter shows as "14".
		binding.datePickerHour.minValue = if (isMinDay) getHour(minDate) + 1 else 1
		binding.datePickerHour.maxValue = 24
		binding.datePickerHour.setFormatter(hourFormatter)
		binding.datePickerHour.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
		binding.datePickerHour.wrapSelectorWheel = false
		binding.datePickerHour.setOnValueChangedListener(hourChangeListener)
		binding.datePickerHour.value = getHour(startDate) + 1

		// At the minimum day and hour, the minute wheel starts at minDate's five-minute slot.
		// Minute 37 gives 37/5+1 = 8, which is shown as "35".
		binding.datePickerMinutes.minValue = if (isMinDay && isMinHour) getMinute(minDate) / 5 + 1 else 1
		binding.datePickerMinutes.maxValue = 60 / 5
		binding.datePickerMinutes.setFormatter(minuteFormatter)
		binding.datePickerMinutes.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
		binding.datePickerMinutes.wrapSelectorWheel = false
		binding.datePickerMinutes.setOnValueChangedListener(minuteChangeListener)
		binding.datePickerMinutes.value = getMinute(startDate) / 5 + 1

		binding.datePickerDateBefore.setOnClickListener { v: View? ->
			applyDate(dateBefore)
		}
		binding.datePickerDateAfter.setOnClickListener { v: View? ->
			applyDate(dateAfter)
		}
		// Puts the start date on the confirm button and resets the error and progress views.
		showTime(startDate, null)
	}

	/**
	 * Moves the wheels to the given date as if the user had scrolled them. It calls the day and
	 * hour listeners by hand so that their ranges adapt first. The minute is rounded down to its
	 * five-minute slot. It then refreshes the label and emits an UPDATE event.
	 */
	private fun applyDate(date: Date?) {
		val calendar = Calendar.getInstance()
		calendar.time = date
		val dayIncrement = daysBetween(date!!, minDate) + 1
		binding.datePickerDate.value = dayIncrement
		dayChangeListener.onValueChange(binding.datePickerDate, dayIncrement, dayIncrement)
		val hour = calendar.get(Calendar.HOUR_OF_DAY) + 1
		binding.datePickerHour.value = hour
		hourChangeListener.onValueChange(binding.datePickerHour, hour, hour)
		val minuteInc: Int = (calendar.get(Calendar.MINUTE) / 5 + 1)
		binding.datePickerMinutes.value = minuteInc
		showTime(selectedDate(), null)
		events.onNext(ChangeTimeEvent(ChangeTimeEvent.ChangeAction.UPDATE, selectedDate(), initialDate))
	}

	/**
	 * Shows the error layout and disables the confirm button until showTime is called again.
	 */
	fun showError() {
		binding.datePickerErrorLayout.setVisible()
		binding.confirmButton.isEnabled = false
		binding.confirmButton.isLoading = false
	}

	/**
	 * Chooses the label in this order: the message when the time is null, then the formatted time,
	 * then minDate. Every call also hides the error and progress views and enables the confirm
	 * button.
	 */
	fun showTime(time: Date?, timeMessage: String?) {
		if (time == null && timeMessage != null) {
			binding.confirmButton.text = timeMessage
		} else if (time != null) {
			binding.confirmButton.text = formatDeliveryText(time)
		} else {
			binding.confirmButton.text = formatDeliveryText(minDate)
		}
		binding.datePickerErrorLayout.setGone()
		binding.datePickerProgress.setGone()
		binding.confirmButton?.let {
			it.isEnabled = true
		}
	}

	/**
	 * Shows the error layout with up to two alternative times. The second button is hidden when it
	 * matches the first, and confirm stays disabled.
	 */
	fun showDates(before: Date?, after: Date?) {
		binding.datePickerErrorLayout.setVisible()
		binding.datePickerProgress.setGone()
		binding.confirmButton.isEnabled = false
		dateBefore = before
		dateAfter = after
		if (before != null) {
			binding.datePickerDateBefore.setVisible()
			binding.datePickerDateBefore.text = formatDate(before)
		} else {
			binding.datePickerDateBefore.setGone()
		}
		if (after != null && after != before) {
			binding.datePickerDateAfter.setVisible()
			binding.datePickerDateAfter.text = formatDate(after)
		} else {
			binding.datePickerDateAfter.setGone()
		}
	}

	fun showLoading() {
		binding.confirmButton.isLoading = true
	}

	fun hideLoading() {
		binding.confirmButton.isLoading = false
	}

	fun getChangeEvents(): Observable<ChangeTimeEvent> {
		return events
	}

	/**
	 * In an event, time is null when the selection is too close to the minimum and Date(0) when
	 * "current time" is chosen; initialDate is the date from the arguments.
	 */
	class ChangeTimeEvent(
		val action: ChangeAction,
		val time: Date?,
		val initialDate: Date?
	) {
		val time2: Date? get() = time

		enum class ChangeAction {
			UPDATE, CONFIRM_REMOVE, CONFIRM_IGNORE
		}
	}

	/**
	 * A PublishSubject, so subscribers receive only events emitted after they subscribe. onStop
	 * completes it.
	 */
	private val events = PublishSubject.create<ChangeTimeEvent>()

	/**
	 * Day 0 collapses the hour and minute wheels to a single blank value 0. Day 1 limits the hours
	 * to minDate's hour onward and also limits the minutes when the hour wheel sits on that hour.
	 * Any later day opens the full ranges.
	 */
	private val dayChangeListener = NumberPicker.OnValueChangeListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
		when (newVal) {
			0 -> {
				binding.datePickerHour.setFormatter(blankFormatter)
				binding.datePickerHour.minValue = 0
				binding.datePickerHour.value = 0
				binding.datePickerHour.maxValue = 0
				binding.datePickerMinutes.setFormatter(blankFormatter)
				binding.datePickerMinutes.minValue = 0
				binding.datePickerMinutes.value = 0
				binding.datePickerMinutes.maxValue = 0
			}
			1 -> {
				binding.datePickerHour.isEnabled = true
				binding.datePickerHour.setFormatter(hourFormatter)
				binding.datePickerHour.minValue = getHour(minDate) + 1
				binding.datePickerHour.maxValue = 24
				binding.datePickerMinutes.isEnabled = true
				binding.datePickerMinutes.setFormatter(minuteFormatter)
				// Reads the hour wheel after its minValue changed; NumberPicker clamps the value
				// into the new range, so this compares the visible hour.
				val minInc = if (getHour(minDate) == binding.datePickerHour.value - 1) {
					getMinute(minDate) / 5 + 1
				} else {
					1
				}
				binding.datePickerMinutes.minValue = minInc
				binding.datePickerMinutes.maxValue = 60 / 5
			}
			else -> {
				binding.datePickerHour.isEnabled = true
				binding.datePickerMinutes.isEnabled = true
				binding.datePickerHour.minValue = 1
				binding.datePickerMinutes.minValue = 1
				binding.datePickerHour.maxValue = 24
				binding.datePickerMinutes.maxValue = 60 / 5
			}
		}
		showTime(selectedDate(), null)
	}

	private val hourChangeListener = NumberPicker.OnValueChangeListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
		val minInc = if (binding.datePickerDate.value == 1 && (newVal - 1) == getHour(minDate)) {
			getMinute(minDate) / 5 + 1
		} else { 1 }
		binding.datePickerMinutes.minValue = minInc
		showTime(selectedDate(), null)
	}

	private val minuteChangeListener = NumberPicker.OnValueChangeListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
		showTime(selectedDate(), null)
	}

	override fun getLayoutResId(): Int? {
		return R.layout.component_date_time_picker
	}

	/**
	 * Completes the event stream and dismisses, so the dialog does not outlive a stop, and
	 * subscribers get onComplete.
	 */
	override fun onStop() {
		subscription?.dispose()
			events.onComplete()
		super.onStop()
		dismissAllowingStateLoss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.confirmButton.setOnClickListener { v: View? ->
			emitUpdate()
		}
		val d: Dialog? = getDialog()
		// Consumes every back-key event, so the back key does not close the dialog.
		d?.setOnKeyListener { di: DialogInterface?, i: Int, ke: KeyEvent? -> if (i == KeyEvent.KEYCODE_BACK) true else false }
		setupPickers()
	}

	/**
	 * Both helpers read the field in the default time zone, which matches the calendars used in
	 * selectedDate.
	 */
	private fun getHour(date: Date): Int {
		val calendar: Calendar = Calendar.getInstance()
		calendar.time = date
		return calendar.get(Calendar.HOUR_OF_DAY)
	}

	private fun getMinute(date: Date): Int {
		val calendar: Calendar = Calendar.getInstance()
		calendar.time = date
		return calendar.get(Calendar.MINUTE)
	}

	companion object {

		/**
		 * Shared by every dialog instance. The builder is cleared before each call, value 0 is
		 * blank and value n prints n-1 as two digits, for example 1 gives "00".
		 */
		private val hourFormatter: NumberPicker.Formatter = object : NumberPicker.Formatter {
			private val sb = StringBuilder()
			private val formatter: Formatter = Formatter(sb, Locale.US)
			override fun format(value: Int): String {
				return when (value) {
					0 -> "  "
					else -> {
						sb.delete(0, sb.length)
						val hours: Int = value - 1
						formatter.format("%02d", hours)
						formatter.toString()
					}
				}
			}
		}

		private val blankFormatter = NumberPicker.Formatter { value -> "  " }

		/**
		 * Value n prints (n-1)*5 as two digits, for example 12 gives "55" and 0 gives a blank.
		 */
		private val minuteFormatter: NumberPicker.Formatter = object : NumberPicker.Formatter {
			private val sb = StringBuilder()
			private val formatter: Formatter = Formatter(sb, Locale.US)
			override fun format(value: Int): String {
				return when (value) {
					0 -> "  "
					else -> {
						sb.delete(0, sb.length)
						val minutes: Int = (value - 1) * 5
						formatter.format("%02d", minutes)
						formatter.toString()
					}
				}
			}
		}

		/**
		 * Null dates are left out of the bundle so the defaults in setupPickers apply. The literal
		 * keys are the same strings as ARG_DELIVERY and ARG_HALL.
		 */
		fun buildArgs(minDate: Date?, initialDate: Date?, isDelivery: Boolean, isRestaurant: Boolean): Bundle {
			val b = Bundle()
			minDate?.let { b.putLong(ARG_MIN_DATE, minDate.time) }
			initialDate?.let { b.putLong(ARG_INITIAL_DATE, initialDate.time) }
			b.putBoolean("delivery", isDelivery)
			b.putBoolean("hall", isRestaurant)
			return b
		}

		private const val ARG_MIN_DATE = "min_date"
		private const val ARG_INITIAL_DATE = "initial_date"
		private const val ARG_DELIVERY = "delivery"
		private const val ARG_HALL = "hall"
	}
}
