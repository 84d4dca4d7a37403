package com.selviro.jpheadphones.dto;

/**
 * A site shown on the GPS screen. GPSActivity only declares a list of these; LocationInfoDto holds
 * the recorded positions.
 */
public class GPSSiteDto {
}
