/*
 * Shows login channels as checkable buttons and passes the tapped model to selectLoginType.
 * Checked state comes from LoginTypeModel.selected on a full bind. deselect offers a lighter path:
 * it sends a payload so that only the checked state of one row is cleared, without rebinding its
 * label and icon. The three-argument onBindViewHolder decides between the payload path and a full
 * bind.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoginTypeBinding
import app.checkout.LoginTypeModel
import ru.dvfx.upsushi.R

class LoginTypeAdapter(private val selectLoginType: (LoginTypeModel) -> Unit):
    ListAdapter<LoginTypeModel, LoginTypeAdapter.LoginTypeViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: LoginTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: LoginTypeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When payloads are present, only the unselect payload is acted on, and any other payload
        // leaves the row untouched. When there are no payloads, super falls through to the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isNotEmpty()) {
            if (payloads.first() == "LoginAdapterPayload_unselect")
                holder.setChecked(false)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginTypeViewHolder {
        val result = LoginTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginTypeViewHolder(result, selectLoginType)
    }

    fun deselect(loginType: LoginTypeModel) {
        // indexOf matches by equals, so loginType must equal an entry in currentList; if none
        // matches, pos is -1.
        val pos = currentList.indexOf(loginType)
        notifyItemChanged(pos, "LoginAdapterPayload_unselect")
    }

    class LoginTypeViewHolder(private val binding: LoginTypeBinding, private val selectLoginType: (LoginTypeModel) -> Unit): RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(loginType: LoginTypeModel, view: View) {
            selectLoginType(loginType)
        }

        /**
         * Channels not listed here map to 0, meaning no icon resource.
         */
        private fun getIconRes(loginType: LoginTypeModel): Int {
            return when(loginType.loginType) {
                account.ContactChannel.SMS -> R.drawable.ic_sms_l
                account.ContactChannel.Call -> R.drawable.ic_call_l
                // WhatsApp and WhatsAppSms share one icon, and they also share one label below.
                account.ContactChannel.WhatsApp, account.ContactChannel.WhatsAppSms -> R.drawable.ic_whatsapp_l
                account.ContactChannel.Telegram -> R.drawable.ic_telegram_l
                else -> 0
            }
        }

        private fun getLabelRes(loginType: LoginTypeModel): Int {
            return when(loginType.loginType) {
                account.ContactChannel.SMS -> R.string.login_sms
                account.ContactChannel.Call -> R.string.login_call
                account.ContactChannel.WhatsApp, account.ContactChannel.WhatsAppSms -> R.string.login_whatsapp
                account.ContactChannel.Telegram -> R.string.login_telegram
                else -> 0
            }
        }

        fun bind(loginType: LoginTypeModel) {
            binding.buttonLoginType.text = binding.root.context.getString(getLabelRes(loginType))
            binding.buttonLoginType.iconId = getIconRes(loginType)
            // Set from the model on every bind so a recycled holder does not keep another row's
            // checked state.
            setChecked(loginType.selected)
            binding.buttonLoginType.setOnClickListener { onItemClick(loginType, it) }
        }

        fun setChecked(isSelected: Boolean) {
            binding.buttonLoginType.setChecked(isSelected)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoginTypeModel>() {
            override fun areItemsTheSame(oldItem: LoginTypeModel, newItem: LoginTypeModel): Boolean {
                // Rows are matched by id; a change in selected counts as a content change and
                // triggers a full rebind.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LoginTypeModel, newItem: LoginTypeModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
