package com.belnolin.my.sdk.rent.form_daily.feature.page.extensions

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFlightNumberWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPage
import com.belnolin.my.sdk.rent.form_daily.feature.page.mappers.isFormValid
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyDateTab
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem

/**
 * 设置子组件的 Shimmer 状态（显示/隐藏加载动画）
 * Set shimmer state for body components (show/hide loading animation)
 * 
 * @param isShimmer true=显示加载动画, false=显示真实数据
 *                  true=show loading animation, false=show real data
 */
fun MRTFormDailyPage.setComponentShimmer(isShimmer: Boolean): MRTFormDailyPage {
    // A single widget instance, or null, goes into all five shimmer slots, so one call switches
    // the header, pickup, dropoff, payment and footer together. Passing false clears every slot.
    val shimmer = if (isShimmer) MRTShimmerWidget() else null
    return copy(
        ui = ui.copy(
            body = ui.body.copy(
                ui = ui.body.ui.copy(
                    rentalAreaMapShimmer = shimmer,
                    rentalAreaSelectorShimmer = shimmer,
                    allInPackageShimmer = shimmer,
                    paymentSummaryShimmer = shimmer
                )
            ),
            footer = ui.footer.copy(
                totalAmountShimmer = shimmer
            )
        )
    )
}

/**
 * 更新 Pickup Location（地址，航班等）
 * Update pickup location details (address, flight info, etc.)
 */
fun MRTFormDailyPage.updatePickupLocation(
    name: String,
    address: String,
    place: MRTPlace,
    flightNumber: MRTFlightNumberWidget?,
    isEnabled: Boolean,
    areaLabel: String = "", // default empty 默认空
    feeLabel: String = "" // default empty 默认空
): MRTFormDailyPage {
    // Footer validity is computed from `updatedBodyUI`, the body that is about to be returned.
    // Reading it from `this` would judge the form by the previous pickup values.
    val updatedBodyUI = ui.body.ui.copy(
        pickupLocation = ui.body.ui.pickupLocation.copy(
            ui = ui.body.ui.pickupLocation.ui.copy(
                selectedLocationName = name,
                selectedLocationAddress = address,
                areaLabel = areaLabel,
                feeLabel = feeLabel,
                flightNumber = flightNumber
            ),
            data = ui.body.ui.pickupLocation.data.copy(
                isSelected = isEnabled,
                place = place
            )
        )
    )

    // Create updated page first 先创建更新后的 page
    val updatedPage = copy(ui = ui.copy(body = ui.body.copy(ui = updatedBodyUI)))

    // Update footer valid status based on the updated body 根据更新后的 body 更新 footer 有效性
    return updatedPage.copy(ui = updatedPage.ui.copy(
        footer = updatedPage.ui.footer.copy(
            isEnabled = isFormValid(updatedBodyUI)
        )
    ))
}

/**
 * 更新 Dropoff Location
 * Update dropoff location details
 */
fun MRTFormDailyPage.updateDropoffLocation(
    name: String,
    address: String,
    place: MRTPlace?,
    isVisible: Boolean,
    isSameAsPickup: Boolean,
    areaLabel: String = "",
    feeLabel: String = "",
    isEnabled: Boolean = ui.body.ui.dropOffLocation.data.isEnabled
): MRTFormDailyPage {
    // `isEnabled` defaults to the current toggle state, so callers that only change the address
    // keep it. `place` may be null, which clears `placeId`. Omitted labels reset to empty instead
    // of keeping the old ones.
    val updatedBodyUI = ui.body.ui.copy(
        dropOffLocation = ui.body.ui.dropOffLocation.copy(
            ui = ui.body.ui.dropOffLocation.ui.copy(
                selectedLocationName = name,
                selectedLocationAddress = address,
                areaLabel = areaLabel,
                feeLabel = feeLabel
            ),
            data = ui.body.ui.dropOffLocation.data.copy(
                isSelected = isVisible,
                isSameAsPickup = isSameAsPickup,
                place = place,
                isEnabled = isEnabled
            )
        )
    )

    // Create updated page first 先创建更新后的 page
    val updatedPage = copy(ui = ui.copy(body = ui.body.copy(ui = updatedBodyUI)))

    // Update footer valid status based on the updated body 根据更新后的 body 更新 footer 有效性
    return updatedPage.copy(ui = updatedPage.ui.copy(
        footer = updatedPage.ui.footer.copy(
            isEnabled = isFormValid(updatedBodyUI)
        )
    ))
}

/**
 * 更新 Dropoff 是否与 Pickup 相同
 * Update dropoff same-as-pickup flag
 */
fun MRTFormDailyPage.updateDropoffSameAsPickupFlag(sameAsPickup: Boolean): MRTFormDailyPage =
    copy(
        ui = ui.copy(
            body = ui.body.copy(
                ui = ui.body.ui.copy(
                    dropOffLocation = ui.body.ui.dropOffLocation.copy(
                        data = ui.body.ui.dropOffLocation.data.copy(
                            isSameAsPickup = sameAsPickup
                        )
                    )
                )
            )
        )
    )

/**
 * 更新 Dropoff Toggle 是否可用
 * Update dropoff toggle enabled state
 */
fun MRTFormDailyPage.updateDropoffToggleEnabled(enabled: Boolean): MRTFormDailyPage =
    copy(
        ui = ui.copy(
            body = ui.body.copy(
                ui = ui.body.ui.copy(
                    dropOffLocation = ui.body.ui.dropOffLocation.copy(
                        data = ui.body.ui.dropOffLocation.data.copy(
                            isEnabled = enabled
                        )
                    )
                )
            )
        )
    )

/**
 * 更新 Driver Notes
 * Update driver notes text
 */
fun MRTFormDailyPage.updateDriverNotes(notes: String): MRTFormDailyPage =
    copy(
        ui = ui.copy(
            body = ui.body.copy(
                ui = ui.body.ui.copy(
                    pickupLocation = ui.body.ui.pickupLocation.copy(
                        ui = ui.body.ui.pickupLocation.ui.copy(
                            notesToDriver = ui.body.ui.pickupLocation.ui.notesToDriver.copy(
                                ui = ui.body.ui.pickupLocation.ui.notesToDriver.ui.copy(
                                    text = notes
                                )
                            )
                        )
                    )
                )
            )
        )
    )

/**
 * 更新航班号
 * Update flight number
 */
fun MRTFormDailyPage.updateFlightNumber(flightNumber: String): MRTFormDailyPage {
    // The safe call makes this a no-op when no flight number widget exists: the `!!` runs only
    // after `?.` has found the widget non-null, so a null widget stays null and the typed text is
    // dropped.
    val updatedBodyUI = ui.body.ui.copy(
        pickupLocation = ui.body.ui.pickupLocation.copy(
            ui = ui.body.ui.pickupLocation.ui.copy(
                flightNumber = ui.body.ui.pickupLocation.ui.flightNumber?.copy(
                    ui = ui.body.ui.pickupLocation.ui.flightNumber!!.ui.copy(text = flightNumber)
                )
            )
        )
    )

    // Create updated page first 先创建更新后的 page
    val updatedPage = copy(ui = ui.copy(body = ui.body.copy(ui = updatedBodyUI)))

    // Update footer valid status based on the updated body 根据更新后的 body 更新 footer 有效性
    return updatedPage.copy(ui = updatedPage.ui.copy(
        footer = updatedPage.ui.footer.copy(
            isEnabled = isFormValid(updatedBodyUI)
        )
    ))
}

/**
 * 更新 Package Selection（套餐选择）
 * Update package selection (packages, date tabs and All-In selection)
 */
fun MRTFormDailyPage.updatePackageSelection(
    packages: List<MRTFormDailyPackageItem>,
    dateTabs: List<MRTFormDailyDateTab>,
    isAllInSelected: Boolean
): MRTFormDailyPage {
    // Both lists replace the selector's current ones outright; empty lists are written as they
    // are. Validity is recomputed afterwards because the package and All-In choice feed
    // `isFormValid`.
    val updatedBodyUI = ui.body.ui.copy(
        rentalAreaSelector = ui.body.ui.rentalAreaSelector.copy(
            ui = ui.body.ui.rentalAreaSelector.ui.copy(
                dateTabs = dateTabs,
                packages = packages
            )
        ),
        allInPackage = ui.body.ui.allInPackage.copy(
            data = ui.body.ui.allInPackage.data.copy(
                isSelected = isAllInSelected
            )
        )
    )

    // Create updated page first 先创建更新后的 page
    val updatedPage = copy(ui = ui.copy(body = ui.body.copy(ui = updatedBodyUI)))

    // Update footer valid status 更新 footer 有效性
    return updatedPage.copy(ui = updatedPage.ui.copy(
        footer = updatedPage.ui.footer.copy(
            isEnabled = isFormValid(updatedBodyUI)
        )
    ))
}

/**
 * 切换 All-In Package
 * Toggle All-In package and refresh the package list
 */
fun MRTFormDailyPage.toggleAllInPackage(
    isAllInSelected: Boolean,
    packages: List<MRTFormDailyPackageItem>
): MRTFormDailyPage {
    // Unlike `updatePackageSelection`, this leaves `dateTabs` unchanged and replaces only the
    // package list and the All-In flag.
    val updatedBodyUI = ui.body.ui.copy(
        rentalAreaSelector = ui.body.ui.rentalAreaSelector.copy(
            ui = ui.body.ui.rentalAreaSelector.ui.copy(
                packages = packages
            )
        ),
        allInPackage = ui.body.ui.allInPackage.copy(
            data = ui.body.ui.allInPackage.data.copy(
                isSelected = isAllInSelected
            )
        )
    )

    // Create updated page first 先创建更新后的 page
    val updatedPage = copy(ui = ui.copy(body = ui.body.copy(ui = updatedBodyUI)))

    // Update footer valid status 更新 footer 有效性
    return updatedPage.copy(ui = updatedPage.ui.copy(
        footer = updatedPage.ui.footer.copy(
            isEnabled = isFormValid(updatedBodyUI)
        )
    ))
}

/**
 * 切换 Payment Summary 的展开/收起状态
 * Toggle payment summary expanded/collapsed state
 * 只更新子组件状态，无 id
 * Only update nested state, no id
 */
fun MRTFormDailyPage.togglePaymentSummary(): MRTFormDailyPage {
    // The flag is read before the copy, so each call flips it. Two calls restore the original
    // state. Footer validity is left unchanged here.
    val currentState = ui.body.ui.paymentSummary.data.isExpanded
    // The chained copies rebuild only the path down to `paymentSummary.data`, and every other
    // branch of the page is kept as it is.
    return copy(
        ui = ui.copy(
            body = ui.body.copy(
                ui = ui.body.ui.copy(
                    paymentSummary = ui.body.ui.paymentSummary.copy(
                        data = ui.body.ui.paymentSummary.data.copy(
                            isExpanded = !currentState
                        )
                    )
                )
            )
        )
    )
}

/**
 * 更新 Footer 的 totalAmount 和 isValid
 * Update footer totalAmount and isValid
 */
fun MRTFormDailyPage.updateFooter(
    totalAmount: String,
    isValid: Boolean
): MRTFormDailyPage =
    copy(
        ui = ui.copy(
            footer = ui.footer.copy(
                totalAmount = totalAmount,
                isEnabled = isValid
            )
        )
    )
