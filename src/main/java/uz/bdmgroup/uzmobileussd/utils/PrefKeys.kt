/*
 * Top-level keys for persisted values; Prefs reads and writes the token, language and favourites
 * entries under these names.
 */
package uz.bdmgroup.uzmobileussd.utils

const val PREF_LANG = "pref_lang"
const val PREF_TOKEN = "pref_token"
const val PREF_FCM = "pref_fcm"
const val PREF_FAVOURITE = "pref_favourites"
const val PREF_CART = "pref_cart"
const val PREF_ACTIVE_CART = "pref_active_cart"
const val PREF_STORES = "pref_stores"
const val PREF_STORE_INFO = "pref_store_info"
