package com.taltevo.rest.comment;

/**
 * 	<li>FORUM: 论坛</li>
 * 	<li>NEWS: 资讯</li>
 * 	<li>SERVICEALLIANCE: 服务联盟</li>
 * 	<li>WORK_REPORT: 工作汇报</li>
 */
public interface OwnerTypeConstants {
    /**
     * Long mirrors of OwnerType codes; keep both in step when adding a type.
     */
    long FORUM = 1L;
    long NEWS = 2L;
    long SERVICEALLIANCE = 3L;
    long WORK_REPORT = 4L;
}
