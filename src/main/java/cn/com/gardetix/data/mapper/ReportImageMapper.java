/*
 * Builds the report image model shown for one report image record. Ids, URL, source, page and
 * report fields are copied as they are. The headline goes through ViewUtils.highlight, the
 * record's start time goes through Utils.formatDateMillis, and the image start and end times are
 * joined into one range string.
 */
package cn.com.gardetix.data.mapper;

import android.text.TextUtils;

import cn.com.gardetix.data.mapper.base.Mapper;
import cn.com.gardetix.data.model.report.ReportImage;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

public class ReportImageMapper implements Mapper<ReportImage, ReportImageModel> {
    @Override
    public ReportImageModel map(ReportImage input) {
        ReportImageModel output = new ReportImageModel();

        output.setImageId(input.getImgId());
        output.setImageUrl(input.getImgPath());
        output.setImageTitle(ViewUtils.highlight(input.getHeadline()));
        output.setImageSource(input.getImageSource());
        String startTime = input.getImgStartTime();
        String endTime = input.getImgEndTime();
        String dateRange;
        // A range needs both ends, so if either end is null or empty the range is null rather than
        // a half-filled string.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            dateRange = null;
        } else {
            // For start "A" and end "B" this gives "A 至 B".
            dateRange = startTime + " 至 " + endTime;
        }
        output.setImageDateRange(dateRange);
        output.setImagePageNumber(input.getPageIndex());
        // updatedAt comes from the record's startTime, not from imgStartTime.
        output.setUpdatedAt(Utils.formatDateMillis(input.getStartTime()));
        output.setReportId(input.getReportId());
        output.setReportTitle(input.getTitle());

        return output;
    }
}
