/*
 * Holds app-wide constants: integer event identifiers, the API base address, and string keys for
 * passing a start fragment and extra data between screens.
 */
package uz.bdmgroup.uzmobileussd.utils

class Constants {

    companion object {

        const val EVENT_SELECT_ADDRESS = 0
        const val EVENT_UPDATE_FAVOURITES = 2
        const val EVENT_UPDATE_CART = 5
        const val EVENT_LOGOUT = 8

        const val HOST = "http://info.ussd-service.example/admin/api/ussd/"

        const val START_FRAGMENT = "start_fragment"
        const val EXTRA_DATA = "extra_data"
        const val EXTRA_DATA_2 = "extra_data_2"
        const val EXTRA_DATA_START_FRAGMENT = "extra_data_start_fragment"

    }

}
