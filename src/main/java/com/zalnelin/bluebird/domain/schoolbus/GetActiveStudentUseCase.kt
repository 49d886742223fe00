/*
 * Fetches active students, passing the auth token as the repository's request id.
 */
package com.zalnelin.bluebird.domain.schoolbus

class GetActiveStudentUseCase constructor(
    private val schoolBusRepository: SchoolBusRepository
) {

    suspend operator fun invoke(authToken: String) = schoolBusRepository.getListActiveStudent(authToken)

}
