package uz.bdmgroup.uzmobileussd.model

/**
 * As a data class, equality and hashing compare both ussd and title.
 */
data class ServiceModel(val ussd: String, val title: String)
