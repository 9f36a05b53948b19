/*
 * Maps the sort names accepted as request parameters to the option string stored with each
 * constant, with POPULARITY as the fallback.
 */
package org.elteren.statistic.entity.type;

/**
 * 정렬 타입
 */
public enum SortOption {
	DOWNLOAD("download", "downloadCount"),
	RESOURCE("resource", "instanceCount"),
	LINK("link", "linkCount"),
	DATE("date", "updateDate"),
	APPLICATION("application", "appCount"),
	COUNT("count", "count"),
	RUN_COUNT("run", "runCount"),
	WORK_COUNT("workCount", "workCount"),
	FORKED_COUNT("forked", "forkedCount"),
	POPULARITY("popularity", "popularity");
	
	/**
	 * paramValue is the name matched by getOptionByParamValue; option is what getOption returns,
	 * e.g. RUN_COUNT pairs "run" with "runCount".
	 */
	String paramValue;
	String option;
	
	SortOption(String paramValue, String option) {
		this.paramValue = paramValue;
		this.option = option;
	}

	public String getParamValue() {
		return this.paramValue;
	}
	
	public String getOption() {
		return this.option;
	}
	
	public static SortOption getDefault() {
		return POPULARITY;
	}
	
	/**
	 * Does a linear, case-sensitive equals on paramValue. Null or unknown input yields POPULARITY
	 * rather than an error: "run" gives RUN_COUNT, but "Run" gives POPULARITY.
	 */
	public static SortOption getOptionByParamValue(String paramValue) {
		for(SortOption orderOption : SortOption.values()) {
			if(orderOption.getParamValue().equals(paramValue)) {
				return orderOption;
			}
		}
		
		return getDefault();
	}
}
