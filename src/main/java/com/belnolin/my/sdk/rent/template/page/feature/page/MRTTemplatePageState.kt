package com.belnolin.my.sdk.rent.template.page.feature.page

/**
 * Supported states of a template page.
 */
enum class MRTTemplatePageState {
	/**
	 * MRTTemplatePageBody parcels these by name, so renaming one breaks reading older parcels.
	 */
	LOADING,
	SUCCESS,
	ERROR,
	EMPTY,
}
