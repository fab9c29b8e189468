/*
 * Carries one nullable flag, so it may be true, false or absent.
 */
package uz.bdmgroup.uzmobileussd.model

data class NotConnectedModel(val is_have: Boolean?)
