/*
 * Declares a repository type that has no operations of its own.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.repository

interface ScheduleParamRepository
