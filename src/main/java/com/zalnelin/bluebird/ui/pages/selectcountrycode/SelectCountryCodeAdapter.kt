/*
 * Lists country dialling codes in a RecyclerView. Each row shows an icon, a localised country name
 * with its dial code, and a check mark on the entry equal to the selected one. A tap sends that
 * entry to onItemSelected.
 */
package com.zalnelin.bluebird.ui.pages.selectcountrycode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.databinding.CountryCodeItemBinding
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.loadImage

class SelectCountryCodeAdapter(
    val selectedCountryCode: CountryCodeModel,
    val countryCodes: MutableList<CountryCodeModel>,
    private val onItemSelected: (CountryCodeModel) -> Unit
) : RecyclerView.Adapter<SelectCountryCodeAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryCodeAdapter.Holder {
        val binding = CountryCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return countryCodes.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        return holder.bind(countryCodes[position])
    }

    /**
     * An inner class, so each holder reads the adapter's selectedCountryCode and onItemSelected
     * directly.
     */
    inner class Holder(private val binding: CountryCodeItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(countryCodeModel: CountryCodeModel) {
            binding.apply {
                // The app language is read on every bind, with "in" as the fallback. Any value
                // other than "en", including that fallback, selects countryNameId.
                val language = LocaleHelper.retrieveAppLanguage(root.context, "in")
                val countryName = if (language == "en") countryCodeModel.countryNameEn
                else countryCodeModel.countryNameId

                // A blank iconUrl falls back to the bundled drawableRes, so loadImage receives
                // either a resource or a URL.
                ivIcon.loadImage(
                    if (countryCodeModel.iconUrl.isBlank()) countryCodeModel.drawableRes
                    else countryCodeModel.iconUrl
                )

                // For example, a name "Sample" with dialCode "+1" is shown as "Sample (+1)".
                tvDialCode.text = "${countryName} (${countryCodeModel.dialCode})"

                // Uses CountryCodeModel's equals, so the check shows on every entry equal to the
                // selected one.
                ivCheclist.visibility = if (countryCodeModel == selectedCountryCode) View.VISIBLE else View.GONE

                root.setOnClickListener { onItemSelected(countryCodeModel) }
            }
        }
    }
}
