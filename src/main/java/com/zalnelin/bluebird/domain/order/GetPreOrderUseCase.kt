/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.zalnelin.bluebird.domain.order

class GetPreOrderUseCase
