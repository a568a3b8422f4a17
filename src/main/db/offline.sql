-- Schema of the asset database offline.db (DBOffline), which the app copies and opens but never creates.
-- build/prepare.sh turns this file into the asset offline.db (target/assets) for the build.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE delegates (
  delegate_id         INTEGER PRIMARY KEY,
  delegate_badge_id   TEXT,
  delegate_badge_name TEXT,
  delegate_company    TEXT,
  thumbnail           TEXT,
  d_country           TEXT
);
CREATE TABLE program_schedule (
  program_schedule_id              INTEGER PRIMARY KEY,
  program_schedule_title           TEXT,
  program_schedule_date            TEXT,
  program_schedule_start           TEXT,
  program_schedule_end             TEXT,
  program_schedule_type            INTEGER,
  program_schedule_parent_id       INTEGER,
  program_schedule_order           INTEGER,
  program_schedule_open            INTEGER,
  program_schedule_judgement_type  INTEGER
);
CREATE TABLE contestant_program_schedules (
  contestant_program_schedules_id             INTEGER PRIMARY KEY,
  contestant_program_schedules_mainprogram_id INTEGER,
  contestant_program_schedules_program_id     INTEGER,
  contestant_program_schedules_delegate_id    INTEGER,
  contestant_program_schedules_chest_no       TEXT,
  attendance                                  INTEGER
);
CREATE TABLE program_categories (
  program_categories_id     INTEGER,
  program_categories_name   TEXT,
  program_categories_parent TEXT,
  program_schedule_id       INTEGER,
  PRIMARY KEY(program_categories_id, program_schedule_id)
);
CREATE TABLE program_questions (
  program_questions_id            INTEGER PRIMARY KEY,
  program_questions_category      INTEGER,
  program_questions_subcategory   INTEGER,
  program_questions_question      TEXT,
  program_questions_shortquestion TEXT,
  program_questions_hint          TEXT,
  program_question_starcount      INTEGER,
  program_question_stepsize       REAL
);
CREATE TABLE judge_programs (
  judge_programs_id         INTEGER PRIMARY KEY,
  judge_programs_program_id INTEGER,
  judge_programs_judge_id   INTEGER,
  questions                 TEXT
);
CREATE TABLE programme_answers (
  id                               INTEGER PRIMARY KEY AUTOINCREMENT,
  programme_answers_id             INTEGER,
  programme_answers_rating         REAL,
  programme_answers_contestant_id  INTEGER,
  programme_answers_question_id    INTEGER,
  programme_answers_subcategory_id INTEGER,
  programme_answers_subprogram_id  INTEGER,
  flag                             INTEGER
);
CREATE TABLE contestant_remarks (
  id                                INTEGER PRIMARY KEY AUTOINCREMENT,
  contestant_remarks_id             INTEGER,
  contestant_remarks_text           TEXT,
  contestant_remarks_subcategory_id INTEGER,
  contestant_remarks_contestant_id  INTEGER,
  contestant_remarks_subprogram_id  INTEGER,
  flag                              INTEGER
);
CREATE TABLE mobile_settings (
  settings_id    INTEGER PRIMARY KEY,
  settings_key   TEXT,
  settings_value TEXT,
  event_id       INTEGER
);
CREATE TABLE apis (
  id        INTEGER PRIMARY KEY AUTOINCREMENT,
  api_type  TEXT,
  api_query TEXT,
  data      TEXT,
  date      TEXT
);
PRAGMA user_version = 1;
