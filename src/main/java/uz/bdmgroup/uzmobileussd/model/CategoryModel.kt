/*
 * A category of USSD entries, titled in the saved language.
 */
package uz.bdmgroup.uzmobileussd.model

import uz.bdmgroup.uzmobileussd.utils.Prefs

data class CategoryModel(
    val id: Int,
    val title_uz: String,
    val title_ru: String,
    val items: List<USSDModel>
) {
    fun getLocaledTitle(): String {
        // Any language but "uz" falls back to the Russian title.
        return if (Prefs.getLang() == "uz") title_uz
        else title_ru
    }
}
