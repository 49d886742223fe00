/*
 * Returns one of two fixed strings, the production one when the flag is true and the staging one
 * otherwise.
 */
package id.bluebird.my.sdk.utils.constant

class JongjonNgiles {

    fun ngilesSTG() : String{
        return "STAGING_SECRET_PLACEHOLDER"
    }

    fun ngilesPRD() : String{
        return "PRODUCTION_SECRET_PLACEHOLDER"
    }

    fun ngiles(production: Boolean):String{
        return if (production) ngilesPRD() else ngilesSTG()
    }
}
