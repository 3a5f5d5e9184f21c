/*
 * Runs AlarmHelper.AlarmDefault with the application context when the scheduler starts this job;
 * returning false reports the work as already finished, and onStopJob asks for no reschedule.
 */
package com.draletro.paidappssales.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.draletro.paidappssales.utilities.AlarmHelper;

public class SchedulingService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        AlarmHelper.AlarmDefault(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
