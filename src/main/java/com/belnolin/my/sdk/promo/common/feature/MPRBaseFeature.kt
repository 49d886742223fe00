/*
 * Sends image and text lookups to the inherited BaseKoinComponent implementations. When a caller
 * passes no module info, it puts this module's MPR.moduleInfo in its place. Text and language pass
 * through unchanged. Subclasses can therefore call getImage, i, t or translate without naming a
 * module, and module info passed explicitly still wins.
 */
package com.belnolin.my.sdk.promo.common.feature

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.promo.MPR

open class MPRBaseFeature : BaseKoinComponent() {

  /**
   * Only a null moduleInfo is replaced; a null language is passed on as null.
   */
  override suspend fun getImage(
    text: String,
    moduleInfo: MFDModuleInfo?,
    language: MFDLanguage?
  ): MFDImageUI = super.getImage(text, moduleInfo ?: MPR.moduleInfo, language)

  override suspend fun i(
    text: String,
    moduleInfo: MFDModuleInfo?,
    language: MFDLanguage?
  ): MFDImageUI = super.i(text, moduleInfo ?: MPR.moduleInfo, language)

  override suspend fun t(
    text: String,
    moduleInfo: MFDModuleInfo?,
    language: MFDLanguage?
  ): String = super.t(text, moduleInfo ?: MPR.moduleInfo, language)

  override suspend fun translate(
    text: String,
    moduleInfo: MFDModuleInfo?,
    language: MFDLanguage?
  ): String = super.translate(text, moduleInfo ?: MPR.moduleInfo, language)

}
