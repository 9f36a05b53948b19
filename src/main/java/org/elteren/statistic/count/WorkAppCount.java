/*
 * Starting from one application, refreshes the app count of every work that application uses. It
 * collects the distinct work ids from the application's work files and loads those works. For each
 * work it counts the public applications that reference it, writing the new value only when it
 * differs from the stored one.
 */
package org.elteren.statistic.count;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.elteren.service.accessor.db.ApplicationAccessor;
import org.elteren.service.accessor.db.ApplicationWorkFileAccessor;
import org.elteren.service.accessor.db.WorkAccessor;
import org.elteren.service.entity.db.Application;
import org.elteren.service.entity.db.ApplicationWorkFile;
import org.elteren.service.entity.db.Work;
import org.elteren.service.entity.param.Index;
import org.elteren.service.entity.type.SortOrder;

public class WorkAppCount implements Count {

    private static final Logger LOGGER = Logger.getLogger(WorkAppCount.class);

    private long appId;

    private List<Long> workIds = new ArrayList<Long>();

    public WorkAppCount(long appId) {
        this.appId = appId;
    }

    /** Starts from the given works instead, for an application that is gone. */
    public WorkAppCount(List<Long> workIds) {
        this.workIds = workIds;
    }

    @Override
    public void exec() {
        WorkAccessor workAccessor = new WorkAccessor();
        ApplicationAccessor applicationAccessor = new ApplicationAccessor();
        ApplicationWorkFileAccessor applicationWorkFileAccessor = new ApplicationWorkFileAccessor();
        List<ApplicationWorkFile> currentFileList = applicationWorkFileAccessor.getWorkFileListByAppId(appId);
        // The HashSet drops duplicate ids, since one work can back several files of the
        // application; its size then sizes the Index so all the works are requested in one page.
        Set<Long> workIdList = new HashSet<Long>(workIds);
        for (ApplicationWorkFile currentWorkFile : currentFileList) {
            workIdList.add(currentWorkFile.getWorkId());
        }
        List<Work> workList = workAccessor.findWorkListByworkIdList(new ArrayList<Long>(workIdList), "id",
            SortOrder.ASCENDING, new Index(workIdList.size()));

        for (Work work : workList) {
            // Both lookups pass an Index built with 1000, so the count reflects only what those
            // bounded pages return.
            List<Long> appIdList = applicationWorkFileAccessor.getApplicationIdListByWorkId(work.getId(), new Index(
                1000));
            List<Application> applicationList = applicationAccessor.getPublicApplicationsByIds(appIdList, null, null,
                new Index(1000));
            int count = applicationList.size();
            // An unchanged count is skipped, so the work is merged and logged only when its app
            // count actually moves.
            if (count == work.getAppCount()) {
                continue;
            }
            work.setAppCount(count);
            Work mWork = workAccessor.merge(work);
            LOGGER.info("WORK->ID: " + mWork.getId() + ", WORK->APPCOUNT: " + mWork.getAppCount());
        }
    }
}
