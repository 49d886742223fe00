/*
 * Lists three basic view states: nothing pending, loading, or failed.
 */
package id.bluebird.chat.commons

enum class BaseViewState {
    None, Loading, Fail
}
