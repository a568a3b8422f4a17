-- Schema of the asset database nevendo2.db (DBHelper), which the app copies and opens but never creates.
-- build/prepare.sh turns this file into the asset nevendo2.db (target/assets) for the build.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE event_details (
  id          INTEGER PRIMARY KEY AUTOINCREMENT,
  event_id    INTEGER,
  event_key   TEXT,
  event_value TEXT,
  UNIQUE(event_id, event_key)
);
CREATE TABLE IF NOT EXISTS `mobile_settings` (`settings_id` INTEGER NOT NULL, `settings_key` TEXT, `settings_value` TEXT, `event_id` INTEGER, PRIMARY KEY(`settings_id`));
CREATE TABLE events_data_file (
  events_data_file_name      TEXT,
  events_data_file_url       TEXT,
  events_data_file_type      TEXT,
  events_data_file_events_id INTEGER
);
PRAGMA user_version = 2;
