/*
 * Adds no members; subclasses inherit MSTBaseUseCase's MST.moduleInfo fallback.
 */
package com.belnolin.my.sdk.shuttle.utils.component

abstract class MSTBaseStatelessTransformUseCase : MSTBaseUseCase()
