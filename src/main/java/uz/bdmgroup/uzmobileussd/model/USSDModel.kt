/*
 * One USSD entry with two-language text, price and category, plus accessors that pick the title or
 * comment by the saved language.
 */
package uz.bdmgroup.uzmobileussd.model

import uz.bdmgroup.uzmobileussd.utils.Prefs
import java.io.Serializable

data class USSDModel(
    val title_uz: String,
    val title_ru: String,
    val comment_uz: String,
    val comment_ru: String,
    val price: String,
    val ussd: String,
    val category_uz: String,
    val category_ru: String
) : Serializable {
    fun getLocaledTitle(): String {
        return if (Prefs.getLang() == "uz") title_uz
        else title_ru
    }
    /**
     * Same rule as the title: only "uz" selects Uzbek, anything else gives Russian.
     */
    fun getLocaledComment(): String {
        return if (Prefs.getLang() == "uz") comment_uz
        else comment_ru
    }
}
