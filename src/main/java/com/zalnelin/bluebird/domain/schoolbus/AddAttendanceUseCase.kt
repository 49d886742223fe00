/*
 * Sends a batch of attendance records in one repository call, returning its response as is.
 */
package com.zalnelin.bluebird.domain.schoolbus

import com.zalnelin.bluebird.data.schoolbus.models.Attendances

class AddAttendanceUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(attendances: List<Attendances>) = schoolBusRepository.addAttendances(attendances)

}
