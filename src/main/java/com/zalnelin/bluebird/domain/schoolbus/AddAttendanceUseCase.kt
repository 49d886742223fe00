package com.zalnelin.bluebird.domain.schoolbus

class AddAttendanceUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    /**
     * The list is forwarded as is, and an empty list still reaches the repository.
     */
    suspend operator fun invoke(attendances: List<*>) = schoolBusRepository.addAttendances(attendances)

}
