/*
 * Serializable pair of a USSD code string and its title.
 */
package uz.bdmgroup.uzmobileussd.model

import java.io.Serializable

data class ServiceModel(val ussd: String, val title: String) : Serializable
