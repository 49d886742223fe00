/*
 * Keeps a FileResourceRepository, given at construction, as a private property.
 */
package com.zalnelin.bluebird.domain.fileresource

class GetFileResourcesUseCase(private val fileResourceRepository: FileResourceRepository) {

}
