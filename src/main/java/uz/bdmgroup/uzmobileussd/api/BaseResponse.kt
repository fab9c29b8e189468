/*
 * Envelope Gson fills from each reply: a status flag, plus a message and data that may be absent.
 */
package uz.bdmgroup.uzmobileussd.api

data class BaseResponse<T>(val status: Boolean, val message: String?, val data: T?)
