/*
 * Wraps the Hawk key-value store for the login token, chosen language and favourite USSD entries.
 * init must run before any other call, because every getter and setter goes straight to Hawk.
 * Favourites live as one list under a single key: setFavouriteItem reads it through getFavourites,
 * edits a copy and writes it back whole.
 */
package uz.bdmgroup.uzmobileussd.utils

import com.orhanobut.hawk.Hawk
import uz.bdmgroup.uzmobileussd.App
import uz.bdmgroup.uzmobileussd.model.USSDModel

class Prefs {

    companion object {

        fun init(app: App) {
            Hawk.init(app).build()
        }

        fun getToken(): String = Hawk.get(PREF_TOKEN, "")

        fun setToken(token: String) {
            Hawk.put(PREF_TOKEN, token)
        }

        /**
         * Unlike getToken, this has no default, so it yields null until setLang has run.
         */
        fun getLang(): String? = Hawk.get(PREF_LANG)

        fun setLang(lang: String) {
            Hawk.put(PREF_LANG, lang)
        }

        /**
         * Removes every stored entry, including token, language and favourites; getFavourites then
         * returns the preset list again.
         */
        fun clearAll() {
            Hawk.deleteAll()
        }

        /**
         * Adding skips the item if any stored entry has the same ussd string, and otherwise puts
         * it first. Because getFavourites supplies the preset list when nothing is saved, the
         * first call writes that preset plus the change; for example, adding one item stores four
         * entries.
         */
        fun setFavouriteItem(item: USSDModel, favourite: Boolean) {
            var list = getFavourites().toMutableList()
            if (favourite) {
                for (m in list) {
                    if (item.ussd.equals(m.ussd)) {
                        return
                    }
                }
                list.add(0, item)
            } else {
                list.remove(item)
            }
            Hawk.put(
                PREF_FAVOURITE, list.toList()
            )
        }

        // Falls back to a preset list while nothing has been saved yet
        fun getFavourites(): List<USSDModel> =
            Hawk.get<List<USSDModel>>(
                PREF_FAVOURITE, listOf(
                    USSDModel(
                        "100 MB", "100 MB",
                        "Narxi: 3 000 So'm\nTrafik hajmi: 100 MB\nMuddati: 1 kun",
                        "Цена: 3 000 сумов\nРазмер трафика: 100 МБ\nПродолжительность: 1 дней",
                        "3 000 So`m", "*147*10043*57694#", "Kunlik", "1 Дней"
                    ), USSDModel(
                        "500 MB", "500 MB",
                        "Narxi: 10 000 So'm\nTrafik hajmi: 500 MB\nMuddati: 30 kun",
                        "Цена: 10 000 сумов\nРазмер трафика: 500 МБ\nПродолжительность: 30 дней",
                        "10 000 So`m", "*147*10072*57694#", "Oylik", "Ежемесячно"
                    ), USSDModel(
                        "3 000 MB", "3 000 MB",
                        "Narxi: 24 000 So'm\nTrafik hajmi: 3 000 MB\nMuddati: 30 kun",
                        "Цена: 24 000 сумов\nРазмер трафика: 3 000 МБ\nПродолжительность: 30 дней",
                        "24 000 So`m", "*147*10074*57694#", "Oylik", "Ежемесячно"
                    )
                )
            )

        /**
         * Matches by ussd string only, so the preset entries count as favourites while nothing is
         * saved.
         */
        fun isFavourite(item: USSDModel): Boolean {
            for (m in getFavourites()) {
                if (item.ussd.equals(m.ussd)) {
                    return true
                }
            }
            return false
        }

    }

}
