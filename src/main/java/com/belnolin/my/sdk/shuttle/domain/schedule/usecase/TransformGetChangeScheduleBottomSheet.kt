package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

/**
 * ScheduleModule registers this transform for the change-schedule sheet. No use case or feature
 * calls it (MSTChangeScheduleFeature builds its sheet itself), so it holds no members yet.
 */
class TransformGetChangeScheduleBottomSheet : MSTBaseTransformUseCase()
