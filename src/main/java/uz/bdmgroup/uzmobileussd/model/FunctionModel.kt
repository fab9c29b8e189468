/*
 * Serializable record pairing an id and title with an integer icon.
 */
package uz.bdmgroup.uzmobileussd.model

import java.io.Serializable

data class FunctionModel(val id: Int, val title: String, val icon: Int): Serializable
