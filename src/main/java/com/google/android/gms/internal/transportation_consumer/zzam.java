package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzam extends zzau {
    public final TaskCompletionSource zza;

    public zzam(TaskCompletionSource taskCompletionSource, byte[] unused) {
        this.zza = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzb(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzc(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzd(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zze(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzf(Status status, zzk result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzg(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzh(Status status, zzo result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzi(Status status, zzm result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzj(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzk(Status status, zzr result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzl(Status status, zzk result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzm(Status status, long value) {
        TaskUtil.setResultOrApiException(status, Long.valueOf(value), this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzn(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzo(Status status, zzv result) {
        TaskUtil.setResultOrApiException(status, result, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzp(Status status) {
        TaskUtil.setResultOrApiException(status, this.zza);
    }

    @Override // com.google.android.gms.internal.transportation_consumer.zzau
    public final void zzq(Status status, long value) {
        TaskUtil.setResultOrApiException(status, Long.valueOf(value), this.zza);
    }
}
